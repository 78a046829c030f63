// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link ImmutableSet.Builder}. */
public final class SetAccumulator extends ImmutableSet.Builder {
}
