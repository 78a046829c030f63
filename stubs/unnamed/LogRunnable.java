// Stand-in for the bundled logging library.
package unnamed;

import android.util.Log;

import java.util.logging.Level;

/** Logs one message with its cause when run, so it can be handed to an executor. */
public final class LogRunnable implements Runnable {
    private static final LogTag logger = LogTag.forName(LogRunnable.class.getName());
    private final Level level;
    private final Throwable cause;
    private final String message;
    private final Object[] args;

    // The last argument only picked this runnable among its siblings; there is one kind.
    public LogRunnable(Level level, Throwable cause, String message, Object[] args, int kind) {
        this.level = level;
        this.cause = cause;
        this.message = message;
        this.args = args;
    }

    @Override
    public final void run() {
        int value = level.intValue();
        int priority = value >= Level.SEVERE.intValue() ? Log.ERROR
                : value >= Level.WARNING.intValue() ? Log.WARN
                : value >= Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
        logger.at(priority).withCause(cause).log(message, args);
    }
}
