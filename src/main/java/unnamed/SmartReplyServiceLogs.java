/*
 * Holds the log tag SmartReplyServiceImpl uses when a transaction fails.
 */
package unnamed;

public class SmartReplyServiceLogs {
    public static final LogTag LOG = LogTag.of("bqh");
}
