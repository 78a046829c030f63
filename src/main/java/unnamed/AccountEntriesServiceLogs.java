/*
 * Holds the log tag AccountEntriesServiceImpl uses when a transaction fails.
 */
package unnamed;

public class AccountEntriesServiceLogs {
    public static final LogTag LOG = LogTag.of("bqv");
}
