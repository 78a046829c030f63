// Stand-in for the bundled futures library.
package unnamed;

/** The future of null that stands for finished work without a result. */
public final class ImmediateVoidFuture extends ImmediateFutures {
    public static final ImmediateVoidFuture INSTANCE = new ImmediateVoidFuture();

    public ImmediateVoidFuture() {
        super(null);
    }
}
