// Stand-in for the bundled futures library.
package unnamed;

/** {@link AsyncFunction} under the name a(). */
public interface dxc extends AsyncFunction {
    ListenableFuture a(Object input) throws Exception;

    @Override
    default ListenableFuture apply(Object input) throws Exception {
        return a(input);
    }
}
