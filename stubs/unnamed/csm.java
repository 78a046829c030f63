// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** {@link DownloadRequest} under its short name; a() starts its builder. */
public final class csm extends DownloadRequest {
    csm(String name, long id, MaybeValue condition) {
        super(name, id, condition);
    }

    public static csl a() {
        return new csl();
    }
}
