// Stand-in for the bundled futures library.
package unnamed;

/** {@link of} under the name call(). */
public interface FutureResolver extends of {
    Object call(ResultCompleter completer) throws Exception;

    @Override
    default Object a(od completer) throws Exception {
        return call(completer);
    }
}
