// Stand-in for the bundled base utilities.
package unnamed;

/** Writes a value into a hasher. */
public interface KeyFormat {
    void feed(Object input, HashFactory into);
}
