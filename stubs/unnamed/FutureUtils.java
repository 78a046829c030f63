// Stand-in for the bundled futures library.
package unnamed;

/** {@link FutureUtil}, and completed() makes a future done with its value. */
public final class FutureUtils extends FutureUtil {
    private FutureUtils() {
    }

    public static FutureWrapper completed(Object value) {
        return ImmediateFutures.of(value);
    }
}
