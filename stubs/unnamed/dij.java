// Stand-in for the bundled futures library.
package unnamed;

/**
 * Hands on an async step for chaining. Nothing is carried along with it here, so the step is
 * returned as it is.
 */
public final class dij {
    private dij() {
    }

    public static dxc c(dxc function) {
        return function;
    }
}
