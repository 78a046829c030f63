/*
 * Holds the log tag TextClassificationServiceImpl uses when a transaction fails.
 */
package unnamed;

public class TextClassificationServiceLogs {
    public static final LogTag LOG = LogTag.of("bqt");
}
