/*
 * Remote contract to prepare the inference engine or process a request, each returning a
 * cancellation handle.
 */
package unnamed;

import android.os.IInterface;

public interface SonnyService extends IInterface {
    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback);
    CancellationCallback processRequest(SonnyRequest request, SonnyResultCallback callback);
}
