/*
 * Serves feature file data for engine configs, caching each request in a ListenerRegistry under a
 * CacheKey built from the config and a FileRequestType. Most methods return futures chained on the
 * main executor; getFeatureFile alone continues on the background executor, and getFeatureList and
 * createFeatureKey block for up to 120 seconds. The file descriptor map itself comes from
 * FeatureBindingCallback kind 0, which reads this object's executor field. The constructor
 * registers a FlagUpdateListener of kind 0, which empties the whole store when feature overrides
 * change.
 */
package unnamed;

import android.os.PersistableBundle;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class FeatureRepository2 implements FeatureSource {
    public static final LogTag logger = LogTag.forName("bgg");
    public final Executor executor;
    private final Executor backgroundExecutor;
    public final ListenerRegistry store;

    public FeatureRepository2(ListenerRegistry listenerRegistry, AicFeatures config, Executor executor, Executor backgroundExecutor) {
        this.store = listenerRegistry;
        this.executor = executor;
        this.backgroundExecutor = backgroundExecutor;
        config.storeOverride(new FlagUpdateListener(this, 0));
    }

    public final ListenableFuture getFeatureFileDescriptorMap(EngineConfig feature, FileRequestType type) {
        PersistableBundle bundle = new PersistableBundle();
        // The request type travels to the service by name inside the feature params bundle.
        bundle.putString("get_feature_file_descriptor_map_type", type.toString());
        return LogHelper.toFuture(new FeatureBindingCallback(this, feature, bundle, 0));
    }

    public final FutureWrapper loadFeature(int featureId, int version) {
        dly files = dly.q(-1001);
        CacheKey key = new CacheKey(files);
        LazyModuleProvider provider = new LazyModuleProvider(this, 3);
        // This lookup uses one fixed key for every feature; the cached result is then transformed
        // by MatchingFileFinder with featureId and version on the main executor.
        return (FutureWrapper) FutureChain.transform(FutureWrapper.from(store.getOrLoad(key, provider)), new MatchingFileFinder(featureId, version, 1), executor);
    }

    @Override
    public final FdMap getFeatureList(EngineConfig feature) {
        dly files = dly.r(feature, FileRequestType.FILES_FOR_INFERENCE_SESSION);
        CacheKey key = new CacheKey(files);
        ListenerRegistry store = this.store;
        // Only a missing entry triggers a load, waited on for up to 120 seconds; when an entry is
        // already present the method returns FeatureStatus.EMPTY, not that entry.
        if (store.getIfPresent(key) == null) {
            ListenableFuture future = store.load(key, new ModelFileSupplier(this, feature, 2));
            try {
                return (FdMap) FutureUtil.getChecked(future, Exception.class, 120L, TimeUnit.SECONDS);
            } catch (Exception e) {
                // Any failure or timeout from the wait surfaces to the caller as
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        } else {
            return FeatureStatus.EMPTY;
        }
    }

    @Override
    public final ListenableFuture getFeatureSet(EngineConfig feature, WrapperProvider options) {
        dly files = dly.r(feature, FileRequestType.FILES_FOR_FEATURE);
        CacheKey key = new CacheKey(files);
        ModelFileSupplier supplier = new ModelFileSupplier(this, feature, 3);
        return FutureChain.transformAsync(FutureWrapper.from(store.load(key, supplier)), new FeatureTaskFunction(feature, options, 2), executor);
    }

    @Override
    public final ListenableFuture getRootFeatures() {
        throw null;
    }

    @Override
    public final ListenableFuture getFeatureFile(EngineConfig feature) {
        int variantIndex = FeatureVariant.fromValue(feature.featureVariant);
        // Variants equal to SKIP_FILE_LOOKUP get an already completed future of 3 without touching
        // the store.
        if ((variantIndex == 0 ? FeatureVariant.DEFAULT : variantIndex) == FeatureVariant.SKIP_FILE_LOOKUP) {
            return MddUtil.immediateFuture(3);
        } else {
            ListenerRegistry store = this.store;
            dly files = dly.r(feature, FileRequestType.FILES_FOR_FEATURE);
            // The MultiStepTask step runs on backgroundExecutor, the only place that executor is
            // used.
            return FutureChain.transform(FutureWrapper.from(store.getOrLoad(new CacheKey(files), new ModelFileSupplier(this, feature, 1))), new MultiStepTask(this, feature, 5), this.backgroundExecutor);
        }
    }

    @Override
    public final ListenableFuture getFeatureDir(EngineConfig feature) {
        dly files = dly.r(feature, FileRequestType.MATERIALIZED_MODEL_PROTO);
        CacheKey key = new CacheKey(files);
        ModelFileSupplier supplier = new ModelFileSupplier(this, feature, 0);
        return store.getOrLoad(key, supplier);
    }

    @Override
    public final EngineConfig createFeatureKey(int featureId, int version) {
        ListenableFuture future = FutureChain.transformAsync(loadFeature(featureId, version), new ModelFileLoadFunction(this, featureId, version), executor);
        try {
            return (EngineConfig) FutureUtil.getChecked(future, Exception.class, 120L, TimeUnit.SECONDS);
        } catch (Exception e) {
            ((FeatureLog)((FeatureLog)((FeatureLog)logger.atSevere()).withCause(e)).withLogSite(132)).log("Failed to get feature for id: %d and version: %d", featureId, version);
            // A failure, or a timeout after 120 seconds, is logged with both ids and reported as
            // null, so callers must check for null.
            return null;
        }
    }
}
