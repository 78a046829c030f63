package unnamed;

/** Another name of {@link ImmutableList.Builder}. */
public final class ImmutableListBuilder extends ListAccumulator {
}
