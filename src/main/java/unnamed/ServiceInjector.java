/*
 * Injects dependencies into three service classes, one overload per class;
 * InjectableService.onCreate uses the AiCoreService overload.
 */
package unnamed;

import com.google.android.apps.aicore.service.AiCoreService;
import com.google.android.apps.aicore.service.multiuser.AiCoreMultiUserService;
import com.google.android.apps.aicore.service.multiuser.AiCoreUser0Service;

public interface ServiceInjector {
  void inject(AiCoreService service);

  void inject(AiCoreMultiUserService service);

  void inject(AiCoreUser0Service service);
}
