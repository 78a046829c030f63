/*
 * Proofreading service contract. startProofreadingLegacy returns nothing, while startProofreading
 * and prepareInferenceEngine hand back a CancellationCallback.
 */
package unnamed;

import android.os.IInterface;

public interface PromptService extends IInterface {
    @Deprecated
    void startProofreadingLegacy(ImageGroup request, ProofreadingResultCallback callback);

    CancellationCallback startProofreading(ImageGroup request, ProofreadingResultCallback callback);

    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback);
}
