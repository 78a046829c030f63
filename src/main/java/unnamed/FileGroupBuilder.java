package unnamed;

/** Collects the parts of a SessionParams; the caller checks that all are set. */
public final class FileGroupBuilder {
    public ServiceConfig aiCoreClient;
    public DownloadCallback2 downloadCallback;
    public Object feature;

    public FileGroupBuilder(Object... unused) {
    }
}
