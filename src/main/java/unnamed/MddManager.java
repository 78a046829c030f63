/*
 * Keeps a cached-state future and an optional MDD instance. refreshCache reads cachedState and
 * setCachedState writes it, and both submit their work to the same serialExecutor built over the
 * download executor. updateMddInstance fetches the manifest and refreshes the cache side by side,
 * then combines the two results.
 */
package unnamed;

import java.util.Optional;

import java.util.concurrent.Executor;

public final class MddManager {
    public static final don logger = don.l("bdm");
    public final Executor executor;
    private final Executor serialExecutor;
    public ListenableFuture cachedState;
    public final ModelFlags flags;
    public Optional mddInstance;

    public MddManager(Executor fileDownloadExecutor, ModelFlags flags) {
        this.executor = fileDownloadExecutor;
        this.serialExecutor = new SerialExecutor(fileDownloadExecutor);
        // Starts as drr.F of an empty Optional, so refreshCache has a future to return before
        // setCachedState has run.
        this.cachedState = drr.F(Optional.empty());
        this.flags = flags;
        this.mddInstance = Optional.empty();
    }

    public static ListenableFuture fetchManifest(ctz manifestClient) {
        css builder = cst.a();
        builder.c(true);
        builder.d(false);
        return manifestClient.h(builder.a());
    }

    public static boolean isFeatureKey(String flagKey) {
        // The prefix check is case-sensitive: feature_x gives true and Feature_x gives false.
        return flagKey.startsWith("feature_");
    }

    public final ListenableFuture refreshCache() {
        return drr.I(new ChainedTaskProvider(this, 0), this.serialExecutor);
    }

    public final ListenableFuture updateMddInstance() {
        // Requires mddInstance to be set before this call.
        fpq.cO(this.mddInstance.isPresent(), "MDD instance is not set");
        dyi manifest = dyi.v(fetchManifest((ctz) this.mddInstance.get()));
        ResultSupplier mapper = new ResultSupplier(4);
        Executor executor = this.executor;
        ListenableFuture updated = dwt.i(manifest, mapper, executor);
        // refreshCache starts right away, alongside the manifest fetch rather than after it.
        ListenableFuture refreshCache = refreshCache();
        return drr.R(updated, refreshCache).a(new MultiTaskCallable(refreshCache, updated, 0), executor);
    }

    public final void setCachedState(ListenableFuture sourceFuture) {
        drr.I(new ChannelFunction(this, sourceFuture, 1), this.serialExecutor);
    }
}
