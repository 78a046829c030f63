// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** A value computed on the first get() and kept for later calls. */
public interface LazyValue {
    Object get();
}
