/*
 * Holds the log tag OcrServiceImpl uses when a transaction fails.
 */
package unnamed;

public class OcrServiceLogs {
    public static final LogTag LOG = LogTag.of("bpx");
}
