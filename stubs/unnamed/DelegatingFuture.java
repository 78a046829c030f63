// Stand-in for the bundled futures library.
package unnamed;

/** A future that follows its delegate; cancelling it cancels the delegate. */
public abstract class DelegatingFuture extends FutureWrapper {
    protected DelegatingFuture(ListenableFuture delegate) {
        super(delegate);
    }
}
