// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** {@link GroupLookupBuilder} under its short names. */
public final class csq extends GroupLookupBuilder {
    public final void b(String groupName) {
        setGroupName(groupName);
    }

    public final void c(boolean force) {
        setForce(force);
    }

    public final csr a() {
        GroupLookup lookup = build();
        return new csr(lookup.groupName, lookup.force);
    }
}
