// Stand-in for the bundled immutable collections.
package unnamed;

/** Holds the empty {@link ImmutableList}. */
public final class EmptyImmutableList {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;

    private EmptyImmutableList() {
    }
}
