/*
 * Fills the fields of an AiCoreIsolatedService with values drawn from an AppComponentImpl's
 * providers. injectService dereferences appComponent on every line, so the injector must come from
 * the constructor that takes the component. With the no-argument constructor, the first field read
 * throws NullPointerException.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

import java.util.Optional;

import java.util.concurrent.Executor;

public final class AiCoreServiceInjector implements ServiceInjector2, ServiceComponent, ComponentMarker
{

    private AppComponentImpl appComponent;

    public AiCoreServiceInjector()
    {
    }

    @Override
    public final void injectService(AiCoreIsolatedService service)
    {
        // The context is read straight from the descriptor's value field rather than through a
        // provider.
        service.context = (Context) appComponent.context.value;
        service.backend = (FeatureResolver) appComponent.provider121.get();
        service.executor = (Executor) appComponent.provider126.get();
        service.auxiliaryExecutor = (Executor) appComponent.provider74.get();
        service.serverFlagStore = (ServerFlagStore) appComponent.provider24.get();
        service.featureValueSnapshot = (FeatureValueSnapshot) appComponent.provider115.get();
        service.deviceStateChecker = (StateFlags) appComponent.provider42.get();
        service.aicConfig = (AicConfig) appComponent.provider47.get();
        service.inferenceCoordinator = (InferenceCoordinator) appComponent.provider111.get();
        service.valueHolder = (ValueHolder) appComponent.provider117.get();
        // No provider backs this field; every injected service gets an empty Optional.
        service.optionalExtension =  Optional.empty();
        service.modelLifecycleListener = (ModelLifecycleListener) appComponent.provider25.get();
        // provider24 is read a second time. The object it returns was already cast to
        // ServerFlagStore above, and it must also implement TaskQueue or the cast below throws
        // ClassCastException.
        var flags = appComponent.provider24.get();
        TaskQueue taskQueue = (TaskQueue) flags;
        service.commonFlags = new AicCommonFlags(taskQueue);
        service.usageLogger = (UsageLogger) appComponent.provider48.get();
        service.entryCreator = (FeatureEntryCreator) appComponent.provider38.get();
    }

    public AiCoreServiceInjector(AppComponentImpl appComponent)
    {
        this();
        this.appComponent = appComponent;
    }

}
