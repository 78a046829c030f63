/*
 * Forwards preparation outcomes to a ResultCallback: success delivers null, and an error code
 * becomes a ServiceException carrying that code.
 */
package unnamed;

final class PreparationCallback extends DownloadProgressBase {
    final ResultCallback callback;

    public PreparationCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess() {
        this.callback.onResult(null);
    }

    @Override
    public final void onError(int i) {
        this.callback.onError(ServiceException.createWithCode(i, "Preparation failed."));
    }
}
