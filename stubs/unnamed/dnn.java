// Stand-in for the bundled immutable collections.
package unnamed;

/** The empty {@link FdMap} under its short name. */
public final class dnn {
    public static final ReadOnlyMap a = FdMap.of();

    private dnn() {
    }
}
