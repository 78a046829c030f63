/*
 * Classifies a caller UID as foreground or not foreground by asking the system ActivityManager for
 * that UID's importance, and logs how long the check took. When the activity service cannot be
 * obtained it logs an error and returns UNKNOWN, so callers must handle three outcomes rather than
 * a yes/no answer.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

public class ActivityManagerVisibilityChecker implements CallerVisibilityChecker {
    private static final LogTag LOGGER = LogTag.forName("bma");
    private final Context context;

    public ActivityManagerVisibilityChecker(Context context2) {
        this.context = context2;
    }

    @Override
    public final CallerVisibility getCallerVisibility(int i) {
        Context context2 = this.context;
        // The start time is taken before the service lookup, so the logged latency covers both the
        // lookup and the importance query.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        ActivityManager activityManager = (ActivityManager) context2.getSystemService("activity");
        if (activityManager == null) {
            LogHelper.logAt(LOGGER.atError(), "ActivityManager is null", '\u00f6');
            return CallerVisibility.UNKNOWN;
        }
        // Lower importance numbers mean more important; 100 is the platform's foreground level, so
        // 100 gives FOREGROUND and 125 gives NOT_FOREGROUND. The latency is nanoseconds divided by
        // 1e6, so 2,500,000 ns is logged as 2.5 ms.
        CallerVisibility callerVisibility = activityManager.getUidImportance(i) <= 100 ? CallerVisibility.FOREGROUND : CallerVisibility.NOT_FOREGROUND;
        ((FeatureLog) ((FeatureLog) LOGGER.atDebug()).withSite(245)).logLatency((((double) (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos)) * 1.0d) / 1000000.0d, callerVisibility);
        return callerVisibility;
    }
}
