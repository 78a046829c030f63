// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** Holds a multibound set that is built only when first asked for. */
public final class LazySetHolder {
    public final LazyValue set;

    public LazySetHolder(LazyValue set) {
        this.set = set;
    }
}
