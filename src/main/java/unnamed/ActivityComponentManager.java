/*
 * Lazily creates one activity-scoped component per manager and caches it. Access to the retained
 * component and module goes through an ActivityRetainedComponentManager built from the same
 * activity. e() uses double-checked locking on a private lock and requires the application to be
 * an fdf. It then looks up the entry point from the retained manager, passes the activity to the
 * builder and builds. getComponent and getViewModelModule do not depend on e() having run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityComponentManager implements fdf {
    private final Object lock = new Object();
    private final fdf manager;
    protected final Activity activity;
    private volatile Object instance;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        // The cast throws ClassCastException unless the activity is also an lq.
        manager = new ActivityRetainedComponentManager((lq) activity);
    }

    public final fbv getComponent() {
        return (fbv) manager.e();
    }

    public final BufferPool getViewModelModule() {
        ActivityRetainedComponentManager manager = (ActivityRetainedComponentManager) this.manager;
        return ((ViewModelFactoryHolder) manager.createComponentManager(manager.manager, manager.context).a(ViewModelFactoryHolder.class)).module;
    }

    @Override
    public final Object e() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    Activity activity = this.activity;
                    // If the application class is exactly android.app.Application, the message
                    // points to the manifest; otherwise it names the class found.
                    if (!(activity.getApplication() instanceof fdf)) {
                        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. ".concat(Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: ".concat(String.valueOf(String.valueOf(activity.getApplication().getClass())))));
                    }
                    this.instance = ((ActivityComponentEntryPoint) FutureCombiner.lookup(manager, ActivityComponentEntryPoint.class)).getActivityComponentBuilder().setActivity(activity).build();
                }
            }
        }
        return this.instance;
    }
}
