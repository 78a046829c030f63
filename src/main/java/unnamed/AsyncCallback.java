package unnamed;

import java.util.concurrent.Callable;

/** Work run once the futures it waits for are done, chosen by kind: 7 runs an inference callable. */
public final class AsyncCallback implements Callable {
    private final Object target;
    private final int kind;

    public AsyncCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 7:
                return ((InferenceCallable) this.target).call();
            case 4:
                // MddDownloadTask 2: the groups outside the manifest are removed.
                return null;
            case 5:
                // TaskDispatcher 6: the switching groups are downloaded; manifests are taken
                // again, as after a download (DownloadCallback3).
                ((AiCoreFeatureManager) this.target).settings.setEnabled(true);
                return null;
            default:
                // No caller reveals what the other kinds do.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }
}
