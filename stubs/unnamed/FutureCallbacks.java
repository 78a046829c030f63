// Stand-in for the bundled futures library.
package unnamed;

/** Another name of {@link FutureFallbacks}. */
public final class FutureCallbacks extends FutureFallbacks {
    private FutureCallbacks() {
    }
}
