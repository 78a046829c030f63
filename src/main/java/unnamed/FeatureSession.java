/*
 * Base for sessions that prepare one feature and connect to its inference service. prepare()
 * builds a chain on the sequential executor: an optional feature request plus download step, then
 * the client's current version, then connectService, which wraps the result in an
 * InferenceServiceContext. That chain is cached until the client's version future changes. Every
 * call then adds a final step over the shared chain, which runs a task with the context tied to
 * its disconnect signal. Subclasses supply connectService and createSession.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.Executor;

public abstract class FeatureSession implements FeaturePreparer {
    public static final String TAG = "bch";
    public final ServiceConfig client;
    protected final FeatureInfo feature;
    public final Executor executor;
    /**
     * Guards preparedFuture and cachedVersion so concurrent prepare() calls build at most one
     * chain per version.
     */
    public final Object lock = new Object();
    private final DownloadCallback2 downloadCallback;
    public ListenableFuture preparedFuture;
    protected final ExecutorHandle sequentialExecutor;
    private ListenableFuture cachedVersion;

    protected FeatureSession(ServiceConfig aiCoreClient, FeatureInfo featureInfo, DownloadCallback2 downloadCallback) {
        this.client = aiCoreClient;
        this.feature = featureInfo;
        this.downloadCallback = downloadCallback;
        ServiceConfig serviceConfig = (ServiceConfig) aiCoreClient;
        this.sequentialExecutor = serviceConfig.sequentialExecutor;
        this.executor = serviceConfig.executor;
    }

    @Override
    public final ListenableFuture prepare() {
        ListenableFuture prepared;
        synchronized (this.lock) {
            ListenableFuture listenableFuture = this.cachedVersion;
            ServiceConfig aiCoreClient = this.client;
            // Rebuild the preparation chain when the client version changed or nothing was prepared yet.
            if (listenableFuture != aiCoreClient.getCurrentVersion() || this.preparedFuture == null) {
                // With downloads disabled the chain starts from a null future and skips
                // requestFeature. Otherwise the request's status feeds FeatureTaskFunction branch
                // 0: 0 fails as unavailable, 1 or 2 starts a download, 3 hands off to the
                // executor, and any other value fails.
                FutureWrapper wrap2 = FutureWrapper.wrap(!((ServiceConfig) aiCoreClient).featureDownloadEnabled ? ImmediateFutures.NULL_FUTURE : FutureChain.transformAsync(FutureWrapper.wrap(aiCoreClient.requestFeature(this.feature)), new FeatureTaskFunction(this, this.downloadCallback, 0), this.sequentialExecutor));
                // Branch 1 fetches the current version, and branch 0 turns that into a connected
                // service context.
                ListenableFuture transformAsync = FutureChain.transformAsync(FutureChain.transformAsync(wrap2, new ServiceStepFunction(this, 1), this.sequentialExecutor), new ServiceStepFunction(this, 0), this.sequentialExecutor);
                this.preparedFuture = transformAsync;
                this.cachedVersion = aiCoreClient.getCurrentVersion();
                MddUtil.addCallback(transformAsync, new CompletionCallback(this, 1), DirectExecutor.INSTANCE);
            }
            prepared = this.preparedFuture;
        }
        // Runs outside the lock, so each caller gets its own final step on top of the same cached
        // preparation.
        return FutureChain.transformAsync(prepared, new ServiceStepFunction(this, 2), this.sequentialExecutor);
    }

    protected abstract CancellationCallback createSession(Object request, IPrepareInferenceEngineCallback iPrepareInferenceEngineCallback) throws RemoteException;

    protected abstract Object connectService(AICoreService service) throws RemoteException;
}
