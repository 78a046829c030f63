// Stand-in for the bundled futures library.
package unnamed;

/** Wraps a step the way {@link FutureSupplier#c} does. */
public final class TaskWrappers {
    private TaskWrappers() {
    }

    public static AsyncFunction wrap(AsyncFunction function) {
        return FutureSupplier.c(function);
    }
}
