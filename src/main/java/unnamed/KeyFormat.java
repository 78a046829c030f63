package unnamed;

/** Writes a value into a hasher. */
public interface KeyFormat {
    void feed(Object input, HashFactory into);
}
