package unnamed;

/** A value computed on the first get() and kept for later calls. */
public interface LazyValue {
    Object get();
}
