package unnamed;

/** A feature store that also tells a feature's download size and its token capacity. */
public interface FeatureStorage extends FeatureSource {
    /** The future of the feature's download size in bytes (a Long). */
    ListenableFuture getDownloadSize(EngineConfig feature);

    /** The future of the feature's token capacity (an Integer); 0 or less when it has none. */
    ListenableFuture getTokenCapacity(EngineConfig feature);
}
