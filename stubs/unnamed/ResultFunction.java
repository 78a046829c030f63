// Stand-in for the bundled futures library.
package unnamed;

/** {@link of} under the name apply(). */
public interface ResultFunction extends of {
    Object apply(ResultCompleter completer) throws Exception;

    @Override
    default Object a(od completer) throws Exception {
        return apply(completer);
    }
}
