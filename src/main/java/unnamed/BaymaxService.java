/*
 * Binder interface whose two calls each hand back a CancellationCallback; BaymaxServiceStub
 * decodes incoming transactions into them.
 */
package unnamed;

import android.os.IInterface;

public interface BaymaxService extends IInterface {
    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback prepareInferenceEngineCallback);

    CancellationCallback startInference(TextPayload textPayload, BaymaxResultCallback baymaxResultCallback);
}
