/*
 * Turns an inference result into a Bundle for a ProcessingCallback, and can add serialized
 * inference info built for the stored feature version.
 */
package unnamed;

import android.app.ondeviceintelligence.ProcessingCallback;
import android.os.Bundle;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

public final class InferenceInfoCallback implements InferenceInfoSource {
    public final boolean includeInfo;
    public final ProcessingCallback callback;
    public final int featureVersion;

    public InferenceInfoCallback(boolean includeInfo, int featureVersion, ProcessingCallback callback) {
        this.includeInfo = includeInfo;
        this.featureVersion = featureVersion;
        this.callback = callback;
    }

    @Override // unnamed.InferenceInfoSource
    public final void accept(Object inferenceResult) {
        don serviceLogger = AiCoreIsolatedService.LOGGER;
        Bundle response = new Bundle();
        ((AccountSource) inferenceResult).saveToBundle(response, "response");
        if (this.includeInfo) {
            AccountSettings inferenceInfo = ((AccountSource) inferenceResult).getInferenceInfo();
            don builderLogger = InferenceInfoBuilder.LOGGER;
            // When info is requested but the result carries none, "inference_info" is left out.
            // onResult still runs exactly once in either case.
            if (inferenceInfo != null) {
                response.putByteArray("inference_info", InferenceInfoBuilder.buildInfo(this.featureVersion, inferenceInfo).f());
            }
        }
        this.callback.onResult(response);
    }
}
