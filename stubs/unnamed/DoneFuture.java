// Stand-in for the bundled futures library.
package unnamed;

/** Holds the future of null. */
public final class DoneFuture {
    public static final ImmediateFutures NULL = ImmediateFutures.NULL_FUTURE;

    private DoneFuture() {
    }
}
