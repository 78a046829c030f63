package unnamed;

import android.content.Context;

import java.util.Optional;
import java.util.concurrent.ExecutorService;

/**
 * The service factory of the on-device-intelligence path (handed out while that path is enabled).
 * Each client gets LegionFeatureManager, which serves it through the platform, while the non-isolated
 * methods are to be forwarded; otherwise the service the direct factory builds.
 */
public final class AssistedServiceAdapter implements ServiceFactory {
    private final ServiceAssistedFactory dependencies;

    public AssistedServiceAdapter(ServiceAssistedFactory dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final AICoreService createService(IndexedListsPayload passedLists) {
        AicConfig config = (AicConfig) dependencies.fourth.get();
        ServiceFactory direct = (ServiceFactory) dependencies.fifth.get();
        if (!config.shouldForwardNonIsolatedMethods()) {
            return direct.createService(passedLists);
        }
        return new LegionFeatureManager((Context) dependencies.first.get(), (ExecutorService) dependencies.second.get(),
                (Optional) dependencies.third.get(), config, direct, passedLists, (CryptoUtils) dependencies.sixth.get());
    }
}
