/*
 * Specializes a feature session for language model features. It gets the feature's LLM service
 * from the AICoreService by feature id, then starts engine preparation on that service with the
 * given callback.
 */
package unnamed;

import android.os.RemoteException;

/** Prepares an LLM feature (type 1) through the service that serves its requests. */
public final class ModelFeatureSession extends FeatureSession {
    public ModelFeatureSession(ServiceConfig client, FeatureInfo feature, DownloadCallback2 downloadCallback) {
        super(client, feature, downloadCallback);
    }

    @Override
    protected final CancellationCallback createSession(Object service, IPrepareInferenceEngineCallback callback) throws RemoteException {
        // The service object must be an ILLMService, or the cast fails.
        return ((ILLMService) service).prepareEngine(callback);
    }

    @Override
    protected final Object connectService(AICoreService service) throws RemoteException {
        return service.getLlmService(feature.getFeatureId());
    }
}
