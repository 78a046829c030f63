// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** {@link GroupLookup} under its short name; a() starts its builder. */
public final class csr extends GroupLookup {
    csr(String groupName, boolean force) {
        super(groupName, force);
    }

    public static csq a() {
        return new csq();
    }
}
