package unnamed;

/**
 * Holds the logger that InferenceEngineAdapterE uses when a transaction throws.
 */
public class InferenceLoggerB {
    public static final LoggerFactory LOGGER = LoggerFactory.getLogger("bpl");
}
