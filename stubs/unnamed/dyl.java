// Stand-in for the bundled futures library.
package unnamed;

/** The shared future of null under its short name. */
public final class dyl {
    public static final ImmediateFutures a = ImmediateFutures.NULL_FUTURE;

    private dyl() {
    }
}
