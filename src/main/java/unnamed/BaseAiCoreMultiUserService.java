/*
 * Creates its fcx lazily under a lock. On the first onCreate it casts the object that fcx gives to
 * ServiceInjector and injects this service before the platform's own onCreate runs.
 */
package unnamed;

import android.app.Service;

import com.google.android.apps.aicore.service.multiuser.AiCoreMultiUserService;

/** Injects the service's fields from its service component before the service starts. */
public abstract class BaseAiCoreMultiUserService extends Service implements fdg {
    private volatile fcx componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final fcx c() {
        // A volatile read first, then a recheck under componentLock, so only one fcx is made even
        // if threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new fcx(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object e() {
        return c().e();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((ServiceInjector) e()).inject((AiCoreMultiUserService) this);
        }
        super.onCreate();
    }
}
