package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.FeatureDetails;
import android.os.OutcomeReceiver;
import android.os.PersistableBundle;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;

/**
 * Answers onGetFeatureDetails with the feature's status for the calling uid. The status codes
 * (0 unknown, 1 downloadable, 2 downloading, 3 available) are the platform's own.
 */
public final class FeatureDetailsTask implements Runnable {
    private final AiCoreIntelligenceService service;
    private final int callerUid;
    private final Feature feature;
    private final OutcomeReceiver receiver;

    public FeatureDetailsTask(AiCoreIntelligenceService service, int callerUid, Feature feature, OutcomeReceiver receiver) {
        this.service = service;
        this.callerUid = callerUid;
        this.feature = feature;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        IndexedListsPayload caller = CallerPackages.buildUidInfo(service.context, callerUid);
        FeatureId featureId = FeatureMapper.fromFeature(feature);
        // The size the feature's download needs, as AICoreService.getModelSize answers it.
        PersistableBundle params = new PersistableBundle();
        params.putLong("model_size", service.featureRegistry.getDownloadSize(featureId, caller));
        receiver.onResult(new FeatureDetails(service.featureRegistry.refreshFeatureStatus(featureId, caller), params));
    }
}
