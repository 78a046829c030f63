// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** Asks MddClient to remove one group; a() starts its builder. */
public final class cuv {
    public final String groupName;

    cuv(String groupName) {
        this.groupName = groupName;
    }

    public static cuu a() {
        return new cuu();
    }
}
