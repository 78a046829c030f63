/*
 * Fills the fields of four Android service classes from the AiCoreInjector it keeps for its
 * lifetime. Each inject method pulls its dependencies from the graph at call time, so it must run
 * before the service reads those fields. The intelligence service gets stores, checkers, config
 * and three separate executors. The other three get the service holder, and the multi-user one
 * also gets a context, a dumper and a connection binder.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.aicore.service.AiCoreService;
import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;
import com.google.android.apps.aicore.service.multiuser.AiCoreMultiUserService;
import com.google.android.apps.aicore.service.multiuser.AiCoreUser0Service;

import java.util.Optional;
import java.util.concurrent.Executor;

/**
 * The main process's service component: injects the services from the main graph. All three
 * binder services share the graph's one AicServiceHolder, so they share its bind count.
 */
public final class ServiceHandleInjector implements ServiceComponent, ServiceInjector, ComponentBinder, ComponentMarker {
    private final AiCoreInjector appComponent;

    public ServiceHandleInjector(AiCoreInjector appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(AiCoreService service) {
        // Comes from schedulingService.get(); the other two binder services receive the object
        // from this same call.
        service.holder = (AicServiceHolder) appComponent.schedulingService.get();
    }

    @Override
    public final void inject(AiCoreMultiUserService service) {
        // Read from the holder's value field rather than through get(); the same object is stored
        // on the service and handed to the ForwardingBinder.
        Context context = (Context) appComponent.context.value;
        service.context = context;
        service.dumper = (ValueHolder) appComponent.coreConfig.get();
        service.multiUserBinder = (AicServiceHolder) appComponent.schedulingService.get();
        // A new ForwardingBinder is built on each inject call, unlike the shared holder above.
        service.connectionHolder = new ForwardingBinder(context);
    }

    @Override
    public final void inject(AiCoreUser0Service service) {
        service.serviceBinder = (AicServiceHolder) appComponent.schedulingService.get();
    }

    @Override
    public final void inject(AiCoreIntelligenceService service) {
        AiCoreInjector c = appComponent;
        service.featureRegistry = (FeatureDownloadManager) c.serviceBindingBundle.get();
        service.featureStore = (FeatureManager) c.earlyDownloadCoordinator.get();
        service.modelDownloader = (AiCoreGlobalsImpl) c.contextDownloadManager.get();
        service.context = (Context) c.context.value;
        // This injector always sets it empty, whatever the graph holds.
        service.readyHandler = Optional.empty();
        service.modelStore = (CallerVisibilityChecker) c.contextScheduler.get();
        service.deviceStateChecker = (DeviceModeCheckerImpl) c.eventReporter.get();
        // Read straight from the provider's instance field, without calling get().
        service.cacheFactory = (CacheFactory) ((InstanceProvider) c.preloadModelDelegate).instance;
        service.deviceConfig = (AicConfig) c.modelPreloader.get();
        service.callbackExecutor = (Executor) c.extendedBundle.get();
        service.ioExecutor = (Executor) c.auxiliaryBundle.get();
        service.backgroundExecutor = (Executor) c.configBundle.get();
    }
}
