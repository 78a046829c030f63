/*
 * Binder interface whose two calls each return a CancellationCallback; CortanaServiceStub decodes
 * incoming transactions into them.
 */
package unnamed;

import android.os.IInterface;

public interface CortanaService extends IInterface {
    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback prepareInferenceEngineCallback);

    CancellationCallback startCortana(ExtendedPayload extendedPayload, CortanaResultCallback cortanaResultCallback);
}
