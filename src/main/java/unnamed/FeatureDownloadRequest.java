/*
 * Starts a platform feature download once a Feature is delivered. Progress and outcome are
 * reported through a FeatureDownloadCallback built from the stored feature id and
 * DownloadListener2. The request uses the manager the service returns at call time and runs on the
 * service's executor.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.OnDeviceIntelligenceManager;

public final class FeatureDownloadRequest implements FeatureListener {
    public final OnDeviceFeatureService service;
    public final FeatureId feature;
    public final DownloadListener2 callback;
    private final int mode;

    public FeatureDownloadRequest(OnDeviceFeatureService onDeviceFeatureService, FeatureId featureId, DownloadListener2 downloadListener, int i) {
        this.mode = i;
        this.service = onDeviceFeatureService;
        this.feature = featureId;
        this.callback = downloadListener;
    }

    @Override // unnamed.FeatureListener
    public final void onFeatureChanged(Feature feature) {
        if (this.mode != 0) {
            OnDeviceFeatureService onDeviceFeatureService = this.service;
            OnDeviceIntelligenceManager mManager = onDeviceFeatureService.getManager();
            // A null feature throws NullPointerException here, before any request is made.
            feature.getClass();
            DownloadListener2Stub defaultListener = DownloadListenerDefaults.DEFAULT_LISTENER;
            int i = this.feature.id;
            FeatureDownloadCallback downloadCallback = new FeatureDownloadCallback(i, this.callback);
            // Null is passed in the cancellation-signal position, so no signal is attached. The
            // callback's id comes from this.feature, not from the delivered Feature.
            mManager.requestFeatureDownload(feature, null, onDeviceFeatureService.executor, downloadCallback);
            return;
        }
        OnDeviceFeatureService onDeviceFeatureService2 = this.service;
        OnDeviceIntelligenceManager mManager2 = onDeviceFeatureService2.getManager();
        feature.getClass();
        DownloadListener2Stub defaultListener2 = DownloadListenerDefaults.DEFAULT_LISTENER;
        int i2 = this.feature.id;
        FeatureDownloadCallback downloadCallback2 = new FeatureDownloadCallback(i2, this.callback);
        mManager2.requestFeatureDownload(feature, null, onDeviceFeatureService2.executor, downloadCallback2);
    }
}
