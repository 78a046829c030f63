/*
 * Holds the log tag SummarizationServiceImpl uses when a transaction fails.
 */
package unnamed;

public class SummarizationServiceLogs {
    public static final LogTag LOG = LogTag.of("bqq");
}
