// Stand-in for the bundled futures library.
package unnamed;

/** A future that is done with its value from the start. */
public class ImmediateFutures extends FutureWrapper {
    /** The shared future of null; the other constants name the same one. */
    public static final ImmediateFutures NULL_FUTURE = new ImmediateFutures(null);
    public static final ImmediateFutures a = NULL_FUTURE;
    public static final ImmediateFutures IMMEDIATE_VOID = NULL_FUTURE;
    public static final ImmediateFutures NO_OP = NULL_FUTURE;
    public static final ImmediateFutures DONE = NULL_FUTURE;

    public ImmediateFutures(Object value) {
        set(value);
    }

    /**
     * A null value maps to the shared NULL_FUTURE instead of allocating.
     */
    public static ImmediateFutures of(Object value) {
        if (value == null) {
            return NULL_FUTURE;
        }
        return new ImmediateFutures(value);
    }
}
