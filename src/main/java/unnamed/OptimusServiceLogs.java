/*
 * Holds the log tag OptimusServiceImpl uses when a transaction fails.
 */
package unnamed;

public class OptimusServiceLogs {
    public static final LogTag LOG = LogTag.of("bpz");
}
