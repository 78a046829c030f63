// Stand-in for the bundled immutable collections.
package unnamed;

/** {@link ImmutableSet.Builder} under its short names: j() adds all, h() builds. */
public final class dme extends ImmutableSet.Builder {
    public final dme j(Iterable elements) {
        addAll(elements);
        return this;
    }

    public final dmg h() {
        return build();
    }
}
