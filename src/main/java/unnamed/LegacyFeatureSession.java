/*
 * Prepares a feature's session through the warmup service the feature's id selects, which it must
 * first obtain through connectService.
 */
package unnamed;

import android.os.RemoteException;

/** Prepares a question-answering feature (type 4) through the service that serves its requests. */
public final class LegacyFeatureSession extends FeatureSession {
    public static final int $r8$clinit = 0;

    public LegacyFeatureSession(ServiceConfig client, FeatureInfo feature, DownloadCallback2 downloadCallback) {
        super(client, feature, downloadCallback);
    }

    @Override
    protected final CancellationCallback createSession(Object service, IPrepareInferenceEngineCallback callback) throws RemoteException {
        // The service passed in must be the one connectService returned; the cast fails otherwise.
        return ((QuestionToAnswerService) service).prepareInferenceEngine(callback);
    }

    @Override
    protected final Object connectService(AICoreService service) throws RemoteException {
        // The feature's id picks which warmup service is returned.
        return service.getWarmupService(feature.getFeatureId());
    }
}
