// Stand-in for the bundled futures library.
package unnamed;

/** {@link ResultCompleter} under its short names: c() sets the value, d() the failure. */
public final class od extends ResultCompleter {
    od() {
    }

    public final boolean c(Object value) {
        return set(value);
    }

    public final boolean d(Throwable throwable) {
        return setException(throwable);
    }
}
