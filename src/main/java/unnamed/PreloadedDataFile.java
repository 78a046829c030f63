package unnamed;

/** A data file that came preloaded; its download failures are kept under its id and name. */
public final class PreloadedDataFile extends DownloadRequest {
    public PreloadedDataFile(String name, long id) {
        super(name, id, null);
    }
}
