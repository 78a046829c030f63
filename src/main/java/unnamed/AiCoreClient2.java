/*
 * Holds the state that a client shares with its service connection: the injected model store,
 * executor and settings, and a service handle. Connection callbacks set that handle on success and
 * clear it on error, on disconnect or on close. The static block fixes the log tag and the target
 * component.
 */
package unnamed;

import android.content.ComponentName;

import java.util.concurrent.ExecutorService;

public class AiCoreClient2 {

    public static final LogTag logger;

    public static final ComponentName serviceComponent;

    public final AiCoreFeatureManager modelStore;

    public final ExecutorService executor;

    public final InferenceStats settings;

    /**
     * Null until a provider callback reports ready, and set back to null on error, disconnect or
     * close.
     */
    public AICoreService serviceProvider;

    public AiCoreClient2(AiCoreFeatureManager modelStore, ExecutorService executor, InferenceStats settings) {
        this.modelStore = modelStore;
        this.executor = executor;
        this.settings = settings;
    }

    static {
        logger = LogTag.forTag("bfs");
        serviceComponent = new ComponentName("com.google.android.aicore",
                "com.google.android.apps.aicore.service.multiuser.AiCoreMultiUserService");
    }
}
