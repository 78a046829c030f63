package unnamed;

import com.google.android.apps.aicore.service.AiCoreService;

/**
 * Supplies the service's dependencies. InjectableService gets it by casting the object from e().
 */
public interface ServiceInjector {
  void inject(AiCoreService service);
}
