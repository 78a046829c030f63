/*
 * Holds the logger that InferenceEngineAdapterC uses when a transaction throws.
 */
package unnamed;

public class InferenceLoggerA {
    public static final LoggerFactory LOGGER = LoggerFactory.getLogger("bph");
}
