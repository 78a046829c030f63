package unnamed;

/** The callback ChainedFunction kind 1 hands to TaskEnqueuer.enqueue, chosen by kind. */
public final class EnqueueCallback {
    public final int kind;

    public EnqueueCallback(int kind) {
        this.kind = kind;
    }
}
