package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.Optional;

/**
 * What the inference services are built with, each built only when first needed: the inference
 * coordinator, the executor, the stats logger, the inference record store and the common flags.
 * The safety-model client's suppliers hold the feature manager instead: a safety role's model is the
 * file group of the role's name, downloaded through it (TaskDispatcher2 kind 11).
 */
public final class ServiceSuppliers {
    public final LazyValue coordinator;
    public final LazyValue executor;
    public final LazyValue stats;
    public final LazyValue holder;
    public final LazyValue flags;
    private final LazyValue models;

    public ServiceSuppliers(ProviderSource coordinator, ProviderSource executor, ProviderSource stats, ProviderSource holder, ProviderSource flags) {
        this.coordinator = ScopedProviders.lazy(coordinator);
        this.executor = ScopedProviders.lazy(executor);
        this.stats = ScopedProviders.lazy(stats);
        this.holder = ScopedProviders.lazy(holder);
        this.flags = ScopedProviders.lazy(flags);
        this.models = null;
    }

    public ServiceSuppliers(ProviderSource models) {
        this.coordinator = this.executor = this.stats = this.holder = this.flags = null;
        this.models = ScopedProviders.lazy(models);
    }

    /** The role's classifier over the first file of the role's group; fails when the manifest has no such group. */
    public final ListenableFuture getSupplier(String role) {
        AiCoreFeatureManager manager = (AiCoreFeatureManager) models.get();
        return FutureChain.transform(manager.downloadFeature(role, 0, Optional.empty()), group -> {
            FileEntry model = (FileEntry) ((FileGroup) group).files.get(0);
            return new AppHolder(SafetyClassifier.load(role, new File(manager.filesDir, Uri.parse(model.url).getPath())));
        }, DirectExecutor.INSTANCE);
    }
}
