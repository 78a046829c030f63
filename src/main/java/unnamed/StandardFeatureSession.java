/*
 * Connects a feature session to the prompt service. connectService asks the AICoreService for the
 * prompt service of the feature's id. createSession casts that service back to PromptService and
 * starts engine preparation with the callback, returning a CancellationCallback.
 */
package unnamed;

import android.os.RemoteException;

/** Prepares a prompt feature (type 3) through the service that serves its requests. */
public final class StandardFeatureSession extends FeatureSession {
    public StandardFeatureSession(ServiceConfig client, FeatureInfo feature, DownloadCallback2 downloadCallback) {
        super(client, feature, downloadCallback);
    }

    @Override
    protected final CancellationCallback createSession(Object service, IPrepareInferenceEngineCallback callback) throws RemoteException {
        // The cast holds only for a service object produced by this class's connectService.
        return ((PromptService) service).prepareInferenceEngine(callback);
    }

    @Override
    protected final Object connectService(AICoreService service) throws RemoteException {
        return service.getPromptService(feature.getFeatureId());
    }
}
