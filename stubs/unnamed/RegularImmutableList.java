// Stand-in for the bundled immutable collections.
package unnamed;

/** Holds the empty {@link ImmutableList}. */
public final class RegularImmutableList {
    public static final EmptyList EMPTY = EmptyList.INSTANCE;

    private RegularImmutableList() {
    }
}
