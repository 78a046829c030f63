// Stand-in for the bundled futures library.
package unnamed;

/** A future that has failed with its throwable from the start. */
public final class FailedFuture extends FutureWrapper {
    public FailedFuture(Throwable throwable) {
        setException(throwable);
    }
}
