package unnamed;

/** Another name of {@link FutureFallbacks}. */
public final class FutureCallbacks extends FutureFallbacks {
    private FutureCallbacks() {
    }
}
