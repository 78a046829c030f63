/*
 * Single-method contract for injecting dependencies into an AiCoreIsolatedService instance.
 */
package unnamed;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

public interface ServiceInjector2 {
    void injectService(AiCoreIsolatedService service);
}
