package unnamed;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;

/** Injects the on-device-intelligence service's fields. */
public interface ComponentBinder {
    void inject(AiCoreIntelligenceService service);
}
