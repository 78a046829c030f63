// Stand-in for the bundled futures library.
package unnamed;

/** Makes a future done with its value. */
public final class ResultFutures {
    private ResultFutures() {
    }

    public static FutureWrapper immediate(Object value) {
        return ImmediateFutures.of(value);
    }
}
