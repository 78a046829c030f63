// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports an activity's lifecycle from its own lifecycle callbacks, which API 29 added; before
 * that the report fragment does it.
 */
public final class ReportInjector implements Application.ActivityLifecycleCallbacks {
    public static final ReportInjectorCompanion Companion = new ReportInjectorCompanion();

    // Creation, start and resume are reported once the activity's own handling is done; pause,
    // stop and destroy before it.
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        FeatureMapper.registerLifecycleCallback(activity, LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        FeatureMapper.registerLifecycleCallback(activity, LifecycleEvent.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        FeatureMapper.registerLifecycleCallback(activity, LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        FeatureMapper.registerLifecycleCallback(activity, LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        FeatureMapper.registerLifecycleCallback(activity, LifecycleEvent.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        FeatureMapper.registerLifecycleCallback(activity, LifecycleEvent.ON_DESTROY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
