/*
 * Holds the single static logger that LogUtil's methods write through.
 */
package unnamed;

public class LoggerHolder {
    public static final LogTag logger = LogTag.create("czg");
}
