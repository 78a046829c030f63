/*
 * Holds the log tag SuggestedTextServiceImpl uses when a transaction fails.
 */
package unnamed;

public class SuggestedTextServiceLogs {
    public static final LogTag LOG = LogTag.of("bqk");
}
