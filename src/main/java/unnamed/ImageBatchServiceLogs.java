/*
 * Holds the log tag ImageBatchServiceImpl uses when a transaction fails.
 */
package unnamed;

public class ImageBatchServiceLogs {
    public static final LogTag LOG = LogTag.of("bqx");
}
