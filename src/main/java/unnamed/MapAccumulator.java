package unnamed;

/** Another name of {@link FdMap.Builder}. */
public final class MapAccumulator extends FdMap.Builder {
}
