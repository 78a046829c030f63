// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** Builds a {@link GroupLookup}; the group name is required. */
public class GroupLookupBuilder {
    String groupName;
    boolean force;

    public final GroupLookupBuilder setGroupName(String groupName) {
        if (groupName == null) {
            throw new NullPointerException("Null groupName");
        }
        this.groupName = groupName;
        return this;
    }

    public final GroupLookupBuilder setForce(boolean force) {
        this.force = force;
        return this;
    }

    public final GroupLookup build() {
        if (groupName == null) {
            throw new IllegalStateException("Missing required properties: groupName");
        }
        return new GroupLookup(groupName, force);
    }
}
