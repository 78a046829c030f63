// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** Builds a {@link FileGroupRequest}; css gives the same under short names. */
public class FileGroupRequestBuilder {
    public MaybeValue groupName;
    boolean includePending;
    boolean downloadedOnly;
    boolean strict;
    boolean allowDownload;
    FileGroupKey group;

    public FileGroupRequestBuilder(Boolean includePending, Boolean downloadedOnly, Boolean strict, Boolean allowDownload, FileGroupKey group) {
        this.includePending = includePending != null && includePending;
        this.downloadedOnly = downloadedOnly != null && downloadedOnly;
        this.strict = strict != null && strict;
        this.allowDownload = allowDownload != null && allowDownload;
        this.group = group;
    }

    public final FileGroupRequestBuilder setIncludePending(boolean includePending) {
        this.includePending = includePending;
        return this;
    }

    public final FileGroupRequestBuilder setDownloadedOnly(boolean downloadedOnly) {
        this.downloadedOnly = downloadedOnly;
        return this;
    }

    public final FileGroupRequestBuilder setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    public final FileGroupRequestBuilder setAllowDownload(boolean allowDownload) {
        this.allowDownload = allowDownload;
        return this;
    }

    public final FileGroupRequestBuilder setGroup(FileGroupKey group) {
        this.group = group;
        return this;
    }

    public final FileGroupRequest build() {
        return new FileGroupRequest(this);
    }
}
