// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** Asks MddClient to download one group; csm is the same under its short name. */
public class DownloadRequest {
    final String name;
    final long id;
    /** An Optional listener (csn) told of progress, completion and failure. */
    public final MaybeValue condition;
    /** An Optional of the download conditions; none are set by this app. */
    public final MaybeValue requestFlags;

    DownloadRequest(String name, long id, MaybeValue condition) {
        this.name = name;
        this.id = id;
        this.condition = condition != null ? condition : Absent.INSTANCE;
        this.requestFlags = Absent.INSTANCE;
    }

    public static DownloadRequestBuilder newBuilder() {
        return new DownloadRequestBuilder();
    }

    public final String getName() {
        return name;
    }

    public final long getId() {
        return id;
    }
}
