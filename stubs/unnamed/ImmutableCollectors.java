// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link Collectors2}. */
public final class ImmutableCollectors extends Collectors2 {
    private ImmutableCollectors() {
    }
}
