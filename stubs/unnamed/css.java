// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** {@link FileGroupRequestBuilder} under its short names. */
public final class css extends FileGroupRequestBuilder {
    css() {
        super(null, null, null, null, null);
    }

    public final void c(boolean includePending) {
        setIncludePending(includePending);
    }

    public final void d(boolean downloadedOnly) {
        setDownloadedOnly(downloadedOnly);
    }

    public final FileGroupRequest a() {
        return build();
    }
}
