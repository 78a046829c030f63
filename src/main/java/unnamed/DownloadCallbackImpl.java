package unnamed;

/**
 * The download callback of the model preload's sessions (kind 0 legacy, 1 model, 2 standard).
 * The preload only prepares features that are already downloaded, so it has nothing to do here.
 */
public final class DownloadCallbackImpl implements DownloadCallback2 {
    public DownloadCallbackImpl(int kind) {
    }

    @Override
    public final void invoke() {
    }

    @Override
    public final void onFailure(Exception e) {
    }
}
