// Stand-in for the bundled futures library.
package unnamed;

/** Static helpers under another name: c() as {@link dij#c}, on() as {@link Splitter#on}. */
public final class FutureSupplier {
    private FutureSupplier() {
    }

    public static AsyncFunction c(AsyncFunction function) {
        return function;
    }

    public static TextSplitter on(String separator) {
        return Splitter.on(separator);
    }
}
