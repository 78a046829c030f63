/*
 * Info-extraction service contract in which both calls take a callback and return the
 * CancellationCallback that the stub writes back.
 */
package unnamed;

import android.os.IInterface;

public interface IInfoExtractionService extends IInterface {
    CancellationCallback prepareEngine(IPrepareInferenceEngineCallback prepareEngineCallback);
    CancellationCallback extractInfo(ComplexPayload contextualInfoRequest, IInfoExtractionResultWithInfoCallback callback);
}
