/*
 * Base sandboxed inference service that creates its component lazily, using double-checked locking
 * on a volatile field, and injects itself once in onCreate.
 */
package unnamed;

import android.service.ondeviceintelligence.OnDeviceSandboxedInferenceService;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

public abstract class InjectedSandboxedInferenceService extends OnDeviceSandboxedInferenceService implements fdg {
    private final Object lock = new Object();
    private boolean injected = false;
    private volatile fcx component;

    @Override
    public final Object e() {
        return c().e();
    }

    @Override
    public final fcx c() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new fcx(this);
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((ServiceInjector2) e()).injectService((AiCoreIsolatedService) this);
        }
        super.onCreate();
    }
}
