/*
 * Fills in FeatureSession's two service hooks: the text-to-image service for the feature's id, and
 * engine preparation on that service.
 */
package unnamed;

import android.os.RemoteException;

/** Prepares an audio feature (type 8) through the service that serves its requests. */
public final class ExtendedFeatureSession extends FeatureSession {
    public ExtendedFeatureSession(ServiceConfig client, FeatureInfo feature, DownloadCallback2 downloadCallback) {
        super(client, feature, downloadCallback);
    }

    @Override
    protected final CancellationCallback createSession(Object service, IPrepareInferenceEngineCallback callback) throws RemoteException {
        // Fails with a ClassCastException unless service is a RosieRobotService; the returned
        // CancellationCallback comes straight from prepareInferenceEngine.
        return ((RosieRobotService) service).prepareInferenceEngine(callback);
    }

    @Override
    protected final Object connectService(AICoreService service) throws RemoteException {
        return service.getTextToImageService(feature.getFeatureId());
    }
}
