// Stand-in for the bundled futures library.
package unnamed;

/** {@link AsyncCallable} under the name a(). */
public interface dxb extends AsyncCallable {
    ListenableFuture a() throws Exception;

    @Override
    default ListenableFuture call() throws Exception {
        return a();
    }
}
