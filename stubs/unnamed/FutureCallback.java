// Stand-in for the bundled futures library.
package unnamed;

/** Receives the outcome of a future; see {@link MddUtil#addCallback}. */
public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
