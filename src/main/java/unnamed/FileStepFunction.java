package unnamed;

/**
 * The step GroupTaskFunction runs after a new file record is written. What it did with what it
 * holds is not in the first commit: it hands its input on unchanged.
 */
public final class FileStepFunction implements AsyncFunction {
    private final Object key;
    private final int kind;

    public FileStepFunction(Object key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return MddUtil.immediateFuture(input);
    }
}
