/*
 * Runs as a task that lists the features visible to one calling uid, converts each to a platform
 * Feature and hands the list to the receiver.
 */
package unnamed;

import android.os.OutcomeReceiver;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;

import java.util.stream.Collectors;

/** Answers onListFeatures with the features the calling uid may see, as platform Features. */
public final class ListFeaturesTask implements Runnable {
    private final AiCoreIntelligenceService service;
    private final OutcomeReceiver receiver;
    private final int callerUid;

    /**
     * The kind argument is not stored.
     */
    public ListFeaturesTask(AiCoreIntelligenceService service, OutcomeReceiver receiver, int callerUid, int kind) {
        this.service = service;
        this.receiver = receiver;
        this.callerUid = callerUid;
    }

    @Override
    public final void run() {
        // The caller's uid is resolved into its package information first, since the feature list
        // is filtered by it.
        IndexedListsPayload caller = CallerPackages.buildUidInfo(service.context, callerUid);
        // onResult gets a list even when no feature passes, in which case it is empty.
        receiver.onResult(service.featureRegistry.listExtraFeatures(caller)
                .map(feature -> FeatureMapper.toFeature((FeatureId) feature)).collect(Collectors.toList()));
    }
}
