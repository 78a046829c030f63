// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** The MDD names of LogUtil's levels. */
public final class MddLog {
    private MddLog() {
    }

    public static void debug(String format, Object... args) {
        LogUtil.logDebug(format, args);
    }

    public static void warn(Throwable cause, String message) {
        LogUtil.logInfo(cause, message);
    }

    public static void error(Throwable cause, String format, Object... args) {
        LogUtil.logError(cause, format, args);
    }

    public static void logError(String format, Object... args) {
        LogUtil.logError((Throwable) null, format, args);
    }
}
