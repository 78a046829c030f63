// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link FdMap.Builder}. */
public final class MapAccumulator extends FdMap.Builder {
}
