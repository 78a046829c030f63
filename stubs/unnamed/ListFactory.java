// Stand-in for the bundled immutable collections.
package unnamed;

/** Makes an {@link ImmutableList} of the given elements. */
public final class ListFactory {
    private ListFactory() {
    }

    public static EmptyList of(Object... elements) {
        return ImmutableList.of(elements);
    }
}
