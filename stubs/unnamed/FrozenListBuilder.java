// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link ImmutableList.Builder}. */
public final class FrozenListBuilder extends ListAccumulator {
}
