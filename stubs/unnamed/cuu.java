// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** Builds a {@link cuv}; b() sets the group name, which is required. */
public final class cuu {
    private String groupName;

    public final void b(String groupName) {
        if (groupName == null) {
            throw new NullPointerException("Null groupName");
        }
        this.groupName = groupName;
    }

    public final cuv a() {
        if (groupName == null) {
            throw new IllegalStateException("Missing required properties: groupName");
        }
        return new cuv(groupName);
    }
}
