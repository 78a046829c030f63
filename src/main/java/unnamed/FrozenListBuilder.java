package unnamed;

/** Another name of {@link ImmutableList.Builder}. */
public final class FrozenListBuilder extends ListAccumulator {
}
