package unnamed;

import android.os.RemoteException;

/**
 * Prepares the inference engine of a feature session over its connected service: the future
 * completes when the service reports the engine ready, fails with the status it reports otherwise,
 * and cancelling it cancels the preparation. Kind 0 is the only step.
 */
public final class OobeTask implements of {
    private final FeatureSession session;
    private final InferenceServiceContext context;

    public OobeTask(Object session, InferenceServiceContext context, int kind) {
        this.session = (FeatureSession) session;
        this.context = context;
    }

    @Override
    public final Object a(od completer) throws RemoteException {
        CancellationCallback cancellation = session.createSession(context.getService(), new DownloadProgressBase() {
            @Override
            public void onSuccess() {
                completer.c(null);
            }

            @Override
            public void onError(int status) {
                completer.d(ServiceException.createWithCode(status, "Preparation failed."));
            }
        });
        completer.addCancellationListener(cancellation::onCancel, DirectExecutor.INSTANCE);
        return "prepareInferenceEngine";
    }
}
