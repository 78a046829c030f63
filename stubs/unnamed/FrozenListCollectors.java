// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link Collectors2}. */
public final class FrozenListCollectors extends Collectors2 {
    private FrozenListCollectors() {
    }
}
