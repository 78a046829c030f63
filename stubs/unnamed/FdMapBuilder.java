// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link FdMap.Builder}. */
public final class FdMapBuilder extends FdMap.Builder {
}
