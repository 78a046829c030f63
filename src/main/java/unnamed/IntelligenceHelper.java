package unnamed;

import android.content.Context;

import java.time.Duration;
import java.util.concurrent.Executor;

/**
 * Loads the model of the preload feature ahead of its first use, through the program's own AiCore
 * client, and forgets the prepared session when the inference service goes away.
 */
public final class IntelligenceHelper {
    public static final LogTag LOGGER = LogTag.forName("unnamed.IntelligenceHelper");
    /** How often and after which pauses fetching the feature is tried while it fails. */
    public static final RetryPolicy retryConfig =
            RetryPolicy.exponentialBackoff(Duration.ofSeconds(1), 2.0, 3);

    public final ServiceConfig client;
    public final Executor executor;
    private final AicConfig config;
    public volatile FeaturePreparer preparer;

    public IntelligenceHelper(Context context, Executor executor, AicConfig config,
            Executor clientExecutor, Clock clock, DeviceModeChecker modeChecker) {
        this.executor = executor;
        this.config = config;
        this.client = new ServiceConfig(context, clientExecutor, true);
    }

    /** The preload feature as the service describes it, or null if the service has none. */
    public final ListenableFuture fetch() {
        return FutureChain.transformAsync(
                FutureChain.transform(client.getCurrentVersion(),
                        connected -> ((ConnectedService) connected).getService(), executor),
                new FeatureFetcher(config.getPreloadModelFeatureId()), executor);
    }

    /** Prepares the engine of the preload feature if the feature is available. */
    public final ListenableFuture load() {
        return FutureChain.transformAsync(drr.I(new ChainedTaskProvider(this, 1), executor), feature -> feature == null
                ? ImmediateFutures.NULL_FUTURE
                : FutureChain.transformAsync(client.requestFeature((FeatureInfo) feature),
                        new FeatureTaskFunction(feature, this, 1), executor), executor);
    }

    /** Forgets the prepared session, so that the next load prepares the engine again. */
    public final void release() {
        preparer = null;
    }
}
