package unnamed;

/**
 * The step GroupTaskFunction kind 19 runs after a file record is reset to SUBSCRIBED. What it did
 * with what it holds is not in the first commit: it hands its input on unchanged.
 */
public final class ResultStep implements AsyncFunction {
    private final int kind;

    public ResultStep(int kind) {
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return MddUtil.immediateFuture(input);
    }
}
