package unnamed;

/**
 * Where a file group download stands: stage 2 carries the future of the download in flight,
 * stage 3 the value of one already done; any other stage carries neither.
 */
public final class StageResult {
    private final int stage;
    private final ListenableFuture future;
    private final Object value;

    public StageResult(int stage, ListenableFuture future, Object value) {
        this.stage = stage;
        this.future = future;
        this.value = value;
    }

    public final int getStage() {
        return stage;
    }

    public final ListenableFuture getFuture() {
        return future;
    }

    public final Object getValue() {
        return value;
    }
}
