// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link ImmutableSet.Builder}; everything built with it is a set (FeatureSet). */
public final class ImmutableListBuilder extends ImmutableSet.Builder {
}
