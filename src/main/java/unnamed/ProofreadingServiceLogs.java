/*
 * Holds the log tag ProofreadingServiceImpl uses when a transaction fails.
 */
package unnamed;

public class ProofreadingServiceLogs {
    public static final LogTag LOG = LogTag.of("bqb");
}
