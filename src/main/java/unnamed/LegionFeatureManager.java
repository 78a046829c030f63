/*
 * Splits feature operations between a legacy service and the inherited implementation, checking
 * featureFlags.isEnabled() on every call. When it is disabled, status, download, size and index
 * lookups go to legacyDelegate; when enabled, the superclass handles them. Readiness and the
 * available-feature list always come from legacyDelegate. The two private-inference getters accept
 * only features whose type is 12, and build their objects from legionConfig, the caller info and
 * the given config.
 */
package unnamed;

import android.content.Context;

import java.util.Optional;

import java.util.concurrent.ExecutorService;

public final class LegionFeatureManager extends OnDeviceFeatureService {
    private final AICoreService legacyDelegate;
    private final CryptoUtils legionConfig;
    private final AicConfig featureFlags;

    public LegionFeatureManager(Context context, ExecutorService executor, Optional callerInfo, AicConfig flags, ServiceFactory serviceFactory, IndexedListsPayload config, CryptoUtils legionConfig) {
        super(context, executor, callerInfo, config);
        this.featureFlags = flags;
        // The legacy service is built from the same config that is passed to the superclass.
        this.legacyDelegate = serviceFactory.createService(config);
        this.legionConfig = legionConfig;
    }

    @Override // unnamed.OnDeviceFeatureService
    public final SummarizationService getSummarizationServiceWithConfig(FeatureId feature, TextStatus textStatusConfig) {
        // Any other type, such as 3, throws IllegalArgumentException instead of falling back to
        // the superclass.
        if (feature.type == 12) {
            return PrivateSummarizationServiceFactory.create(this.legionConfig, feature, super.getCallerInfo(), textStatusConfig);
        }
        throw new IllegalArgumentException("Only LEGION features are supported for Private Inference");
    }

    @Override // unnamed.OnDeviceFeatureService
    public final boolean isReady() {
        // This is not gated by the flag, so readiness reflects the legacy service even while the
        // superclass handles the other calls.
        return this.legacyDelegate.isReady();
    }

    @Override // unnamed.OnDeviceFeatureService
    public final FeatureId[] getAvailableFeatures() {
        return this.legacyDelegate.getAvailableFeatures();
    }

    @Override // unnamed.OnDeviceFeatureService
    public final int getStatus(FeatureId feature) {
        // The flag is read on each call, so a change takes effect at the next call without
        // rebuilding this object.
        if (!this.featureFlags.isEnabled()) {
            return this.legacyDelegate.getStatus(feature);
        }
        return super.getStatus(feature);
    }

    @Override // unnamed.OnDeviceFeatureService
    public final int getFeatureStatus2(FeatureId feature) {
        if (!this.featureFlags.isEnabled()) {
            return this.legacyDelegate.getFeatureStatus2(feature);
        }
        return super.getFeatureStatus2(feature);
    }

    @Override // unnamed.OnDeviceFeatureService
    public final int downloadFeatureWithoutListener(FeatureId feature) {
        if (!this.featureFlags.isEnabled()) {
            return this.legacyDelegate.downloadFeatureWithoutListener(feature);
        }
        return super.downloadFeatureWithoutListener(feature);
    }

    @Override // unnamed.OnDeviceFeatureService
    @Deprecated
    public final int downloadFeature(FeatureId feature, DownloadListener listener) {
        // A null listener throws NullPointerException here, before a path is chosen, so both paths
        // receive a non-null listener.
        listener.getClass();
        if (!this.featureFlags.isEnabled()) {
            return this.legacyDelegate.downloadFeature(feature, listener);
        }
        return super.downloadFeature(feature, listener);
    }

    @Override // unnamed.OnDeviceFeatureService
    public final int downloadFeatureWithListener2(FeatureId feature, DownloadListener2 listener) {
        listener.getClass();
        if (!this.featureFlags.isEnabled()) {
            return this.legacyDelegate.downloadFeatureWithListener2(feature, listener);
        }
        return super.downloadFeatureWithListener2(feature, listener);
    }

    @Override // unnamed.OnDeviceFeatureService
    public final long getModelSize(FeatureId feature) {
        if (!this.featureFlags.isEnabled()) {
            return this.legacyDelegate.getModelSize(feature);
        }
        return super.getModelSize(feature);
    }

    @Override // unnamed.OnDeviceFeatureService
    public final FeatureId getFeatureAt(int index) {
        // The index is passed through unchanged; its valid range is whatever the chosen
        // implementation accepts.
        if (!this.featureFlags.isEnabled()) {
            return this.legacyDelegate.getFeatureAt(index);
        }
        return super.getFeatureAt(index);
    }

    @Override // unnamed.OnDeviceFeatureService
    public final ILLMService getLlmServiceWithConfig(FeatureId feature, TextStatus textStatusConfig) {
        // Follows the same type-12 rule as getSummarizationServiceWithConfig, but the session
        // comes from PrivateInferenceFactory.
        if (feature.type == 12) {
            return PrivateInferenceFactory.newEngineSession(this.legionConfig, feature, super.getCallerInfo(), textStatusConfig);
        }
        throw new IllegalArgumentException("Only LEGION features are supported for Private Inference");
    }
}
