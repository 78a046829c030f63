/*
 * Turns a FeatureListener event into a platform query on the service's executor; the answer
 * reaches callback through a FeatureOutcomeReceiver.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.OnDeviceIntelligenceManager;

public final class FeatureQueryCallback implements FeatureListener {
    public final OnDeviceFeatureService service;
    public final od callback;
    private final int mode;

    public FeatureQueryCallback(OnDeviceFeatureService onDeviceFeatureService, od completer, int i) {
        this.mode = i;
        this.service = onDeviceFeatureService;
        this.callback = completer;
    }

    @Override // unnamed.FeatureListener
    public final void onFeatureChanged(Feature feature) {
        // Any nonzero mode fetches details for the delivered Feature and pairs it with receiver
        // mode 0. Mode 0, which ListFeaturesHandler uses, ignores the Feature and lists all
        // features with receiver mode 1.
        if (this.mode != 0) {
            OnDeviceFeatureService onDeviceFeatureService = this.service;
            OnDeviceIntelligenceManager mManager = onDeviceFeatureService.getManager();
            // A null feature throws NullPointerException before the details query is sent.
            feature.getClass();
            FeatureOutcomeReceiver outcomeReceiver = new FeatureOutcomeReceiver(this.callback, 0);
            mManager.getFeatureDetails(feature, onDeviceFeatureService.executor, outcomeReceiver);
            return;
        }
        OnDeviceIntelligenceManager mManager2 = this.service.getManager();
        FeatureOutcomeReceiver outcomeReceiver2 = new FeatureOutcomeReceiver(this.callback, 1);
        mManager2.listFeatures(this.service.executor, outcomeReceiver2);
    }
}
