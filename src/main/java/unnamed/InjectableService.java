/*
 * Base Android Service that lazily creates one fcx for itself. On its first onCreate, it casts the
 * result of e() to ServiceInjector and injects itself before the platform's onCreate runs.
 */
package unnamed;

import android.app.Service;

import com.google.android.apps.aicore.service.AiCoreService;

public abstract class InjectableService extends Service implements fdg {

  private volatile fcx componentManager;
  private final Object componentLock = new Object();
  private boolean created = false;

  @Override
  public final fcx c() {
    // Double-checked locking: the volatile field lets later calls skip the lock, while the lock
    // ensures only one fcx is ever built.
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
    // Inject only once, on the first creation.
    if (!created) {
      created = true;
      ((ServiceInjector) e()).inject((AiCoreService) this);
    }
    super.onCreate();
  }
}
