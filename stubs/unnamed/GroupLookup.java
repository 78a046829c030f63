// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** Asks MddClient for one group by name; csr is the same under its short name. */
public class GroupLookup {
    public final String groupName;
    public final boolean force;

    GroupLookup(String groupName, boolean force) {
        this.groupName = groupName;
        this.force = force;
    }

    public static GroupLookupBuilder newBuilder() {
        return new GroupLookupBuilder();
    }
}
