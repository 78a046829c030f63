// Stand-in for the bundled futures library.
package unnamed;

/** Starts work and returns the future of its result. */
public interface AsyncCallable {
    ListenableFuture call() throws Exception;
}
