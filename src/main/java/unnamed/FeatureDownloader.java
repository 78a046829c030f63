package unnamed;

/** A store that downloads features; each future holds the download status. */
public interface FeatureDownloader {
    ListenableFuture download(EngineConfig config);

    ListenableFuture downloadWithListener(EngineConfig config, DownloadListener2 listener);

    /** The features this store offers beside the registered ones, as a FeatureSet. */
    ListenableFuture getAllFeatures();
}
