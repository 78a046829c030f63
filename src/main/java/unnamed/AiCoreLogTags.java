/*
 * Holds a single shared LogTag constant for logging.
 */
package unnamed;

public final class AiCoreLogTags {
    public static final LogTag logger = LogTag.of("bhj");
}
