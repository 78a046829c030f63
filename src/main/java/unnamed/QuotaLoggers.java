/*
 * Exposes one shared LogTag as a public constant for other classes to log under.
 */
package unnamed;

public final class QuotaLoggers {
    public static final LogTag LOGGER = LogTag.forName("blv");
}
