/*
 * Holds the log tag MagicRewriteServiceImpl uses when a transaction fails.
 */
package unnamed;

public class MagicRewriteServiceLogs {
    public static final LogTag LOG = LogTag.of("bpv");
}
