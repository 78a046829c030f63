// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** {@link DownloadRequestBuilder} under its short names. */
public final class csl extends DownloadRequestBuilder {
    public final void b(String name) {
        setFeatureName(name);
    }

    public final void c(Long id) {
        setVersion(id);
    }

    public final void d(MaybeValue listener) {
        setCondition(listener);
    }

    public final csm a() {
        DownloadRequest request = build();
        return new csm(request.name, request.id, request.condition);
    }
}
