// Stand-in for the bundled logging library.
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * One log statement, begun by a LogTag at a level. The with/at calls add the log site, the cause
 * and a rate limit; the log calls format the message with its arguments and write it, with the
 * cause's stack trace, to android.util.Log under the tag.
 */
public final class FeatureLog implements LogApi, SystemLogger, LogStatement, SiteLog, dol {
    // Last write time per tag and log site, for atMostEvery.
    private static final Map<String, Long> lastWrites = new ConcurrentHashMap<>();
    private final String tag;
    private int priority;
    private int site;
    private Throwable cause;
    private long minIntervalNanos;

    FeatureLog(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    /** Sets the level if the statement was begun without one. */
    FeatureLog orLevel(int level) {
        if (priority == 0) {
            priority = level;
        }
        return this;
    }

    public FeatureLog withSiteId(int id) {
        site = id;
        return this;
    }

    public FeatureLog atLine(int id) {
        return withSiteId(id);
    }

    public FeatureLog atSite(int id) {
        return withSiteId(id);
    }

    public FeatureLog withSite(int id) {
        return withSiteId(id);
    }

    public FeatureLog withLogSite(int id) {
        return withSiteId(id);
    }

    public FeatureLog withLogSiteId(int id) {
        return withSiteId(id);
    }

    public FeatureLog withLine(int id) {
        return withSiteId(id);
    }

    public FeatureLog withId(int id) {
        return withSiteId(id);
    }

    public FeatureLog withCode(int id) {
        return withSiteId(id);
    }

    public FeatureLog logSite(int id) {
        return withSiteId(id);
    }

    public FeatureLog withInjectedLogSite(int id) {
        return withSiteId(id);
    }

    public FeatureLog withCause(Throwable t) {
        cause = t;
        return this;
    }

    /** Attaches the caller's stack, cut to the given depth, ahead of any cause. */
    public FeatureLog withStack(StackDepth depth) {
        Throwable stack = new Throwable(depth.name(), cause);
        StackTraceElement[] trace = stack.getStackTrace();
        stack.setStackTrace(Arrays.copyOfRange(trace, 1, Math.min(trace.length, depth.maxDepth + 1)));
        cause = stack;
        return this;
    }

    /** Writes this statement at most once per period at its log site. */
    public FeatureLog atMostEvery(int period, TimeUnit unit) {
        minIntervalNanos = unit.toNanos(period);
        return this;
    }

    public void log() {
        log("");
    }

    public void log(String message, Object... args) {
        if (minIntervalNanos > 0) {
            long now = System.nanoTime();
            String key = tag + ':' + site;
            Long last = lastWrites.get(key);
            if (last != null && now - last < minIntervalNanos) {
                return;
            }
            lastWrites.put(key, now);
        }
        String text = message;
        if (args.length > 0) {
            try {
                text = String.format(Locale.ROOT, message, args);
            } catch (IllegalFormatException e) {
                // A bad format still logs what it was given.
                text = message + " " + Arrays.deepToString(args);
            }
        }
        if (cause != null) {
            text = text + '\n' + Log.getStackTraceString(cause);
        }
        Log.println(priority == 0 ? Log.INFO : priority, tag, text);
    }

    public void logf(String message, Object... args) {
        log(message, args);
    }

    public void logFormat(String message, Object... args) {
        log(message, args);
    }

    public void logWithArg(String message, Object arg) {
        log(message, arg);
    }

    public void logWithInt(String message, Object arg) {
        log(message, arg);
    }

    public void logInt(String message, Object arg) {
        log(message, arg);
    }

    public void logWithValue(String message, Object arg) {
        log(message, arg);
    }

    public void logValue(String message, Object arg) {
        log(message, arg);
    }

    public void logPair(String message, Object first, Object second) {
        log(message, first, second);
    }

    public void logStringAndInt(String message, Object first, Object second) {
        log(message, first, second);
    }

    public void logFileAndLength(String message, Object first, Object second) {
        log(message, first, second);
    }

    public void logLatency(double millis, Object result) {
        log("%.3f ms: %s", millis, result);
    }

    public void logChanged(Object previous, Object current) {
        log("Field was changed. prev = %s, current = %s", previous, current);
    }

    public void info(String message, Object... args) {
        log(message, args);
    }

    public void warn(String message, Object... args) {
        log(message, args);
    }

    public void debug(String message, Object... args) {
        log(message, args);
    }

    /** log() writes at once, so a statement has nothing left to emit. */
    public void emit() {
    }
}
