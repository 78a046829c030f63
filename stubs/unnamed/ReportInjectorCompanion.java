// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.app.Activity;
import android.os.Build;

/** Puts the lifecycle reporting into an activity. */
public final class ReportInjectorCompanion {
    /** From API 29 on, registers the callbacks that report the activity's lifecycle. */
    public static void injectIfNeeded(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(new ReportInjector());
        }
    }
}
