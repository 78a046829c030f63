// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** Builds a {@link DownloadRequest}; the group name is required. */
public class DownloadRequestBuilder {
    String name;
    long id;
    MaybeValue condition;

    public final DownloadRequestBuilder setFeatureName(String name) {
        if (name == null) {
            throw new NullPointerException("Null groupName");
        }
        this.name = name;
        return this;
    }

    public final DownloadRequestBuilder setVersion(long id) {
        this.id = id;
        return this;
    }

    public final DownloadRequestBuilder setCondition(MaybeValue condition) {
        this.condition = condition;
        return this;
    }

    public final DownloadRequest build() {
        if (name == null) {
            throw new IllegalStateException("Missing required properties: groupName");
        }
        return new DownloadRequest(name, id, condition);
    }
}
