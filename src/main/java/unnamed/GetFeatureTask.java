package unnamed;

import android.os.OutcomeReceiver;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;

/**
 * Answers onGetFeature with the calling uid's feature of that id. An id the caller can't see
 * throws, and the dispatcher hands the failure to the receiver.
 */
public final class GetFeatureTask implements Runnable {
    private final AiCoreIntelligenceService service;
    private final int featureId;
    private final int callerUid;
    private final OutcomeReceiver receiver;

    public GetFeatureTask(AiCoreIntelligenceService service, int featureId, int callerUid, OutcomeReceiver receiver) {
        this.service = service;
        this.featureId = featureId;
        this.callerUid = callerUid;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        IndexedListsPayload caller = CallerPackages.buildUidInfo(service.context, callerUid);
        receiver.onResult(service.featureRegistry.listExtraFeatures(caller)
                .filter(feature -> ((FeatureId) feature).id == featureId)
                .findFirst().map(feature -> FeatureMapper.toFeature((FeatureId) feature)).orElseThrow());
    }
}
