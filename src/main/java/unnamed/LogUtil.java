/*
 * Static helpers that send formatted messages through the shared logger in LoggerHolder at debug,
 * info, warning or error level, plus a random sampling test. Each helper picks a level, attaches a
 * throwable with withCause when one is given, tags a fixed value with atLine, formats its
 * arguments through log, and then calls emit on a fresh level accessor. The overloads differ in
 * argument shape: one object, two objects or varargs, each with or without a cause.
 */
package unnamed;

import java.util.Random;

public final class LogUtil extends LogHelper {
    public static final int unset = 0;
    /**
     * A single generator is shared by every sample call.
     */
    private static final Random random = new Random();

    /**
     * Returns true for roughly one call in j, since nextLong() % j is zero for about one value in
     * j. For example, j of 100 samples about 1 percent. A negative remainder never equals zero, so
     * it counts as not sampled, and j of 0 throws ArithmeticException.
     */
    public static boolean sample(long j) {
        return random.nextLong() % j == 0L;
    }

    public static void logDebug(String str, Object obj) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) logger.debug()).atLine(581)).log(str, obj);
        ((FeatureLog) logger.debug()).emit();
    }

    public static void logDebug(String str, Object obj, Object obj2) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) logger.debug()).atLine(582)).log(str, obj, obj2);
        ((FeatureLog) logger.debug()).emit();
    }

    public static void logDebug(String str, Object... objArr) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) logger.debug()).atLine(583)).log(str, objArr);
        ((FeatureLog) logger.debug()).emit();
    }

    /**
     * The cause is attached before the message is formatted, so it is reported with the message.
     */
    public static void logDebug(Throwable th, String str, Object... objArr) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) ((FeatureLog) logger.debug()).withCause(th)).atLine(584)).log(str, objArr);
        ((FeatureLog) logger.debug()).emit();
    }

    /**
     * Passes str as the argument of a "%s" format, so any percent signs in it print literally
     * instead of being read as format directives.
     */
    public static void logInfo(String str) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) logger.info()).atLine(585)).log("%s", str);
        ((FeatureLog) logger.info()).emit();
    }

    public static void logInfo(String str, Object obj) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) logger.info()).atLine(586)).log(str, obj);
        ((FeatureLog) logger.info()).emit();
    }

    public static void logInfo(String str, Object obj, Object obj2) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) logger.info()).atLine(587)).log(str, obj, obj2);
        ((FeatureLog) logger.info()).emit();
    }

    public static void logInfo(String str, Object... objArr) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) logger.info()).atLine(588)).log(str, objArr);
        ((FeatureLog) logger.info()).emit();
    }

    /**
     * Passes str through "%s" as logInfo(String) does, so its text is never parsed as a format.
     */
    public static void logInfo(Throwable th, String str) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) ((FeatureLog) logger.info()).withCause(th)).atLine(589)).log("%s", str);
        ((FeatureLog) logger.info()).emit();
    }

    public static void logInfo(Throwable th, String str, Object... objArr) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) ((FeatureLog) logger.info()).withCause(th)).atLine(590)).log(str, objArr);
        ((FeatureLog) logger.info()).emit();
    }

    public static void logWarning(String str, Object obj, Object obj2) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) logger.warning()).atLine(593)).log(str, obj, obj2);
        ((FeatureLog) logger.warning()).emit();
    }

    public static void logWarning(String str, Object... objArr) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) logger.warning()).atLine(594)).log(str, objArr);
        ((FeatureLog) logger.warning()).emit();
    }

    public static void logError(String str, Object obj) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) logger.error()).atLine(596)).log(str, obj);
        ((FeatureLog) logger.error()).emit();
    }

    public static void logError(String str, Object obj, Object obj2) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) logger.error()).atLine(597)).log(str, obj, obj2);
        ((FeatureLog) logger.error()).emit();
    }

    public static void logError(Throwable th, String str, Object... objArr) {
        Logger2 logger = LoggerHolder.logger;
        ((FeatureLog) ((FeatureLog) ((FeatureLog) logger.error()).withCause(th)).atLine(599)).log(str, objArr);
        ((FeatureLog) logger.error()).emit();
    }
}
