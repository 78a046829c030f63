package unnamed;

/** Another name of {@link ImmutableSet.Builder}. */
public final class SetAccumulator extends ImmutableSet.Builder {
}
