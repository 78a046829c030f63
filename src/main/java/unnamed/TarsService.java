/*
 * Remote contract to prepare the inference engine or process a TextOnlyList, each returning a
 * cancellation handle.
 */
package unnamed;

import android.os.IInterface;

public interface TarsService extends IInterface {
    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback);
    CancellationCallback processRequest(TextOnlyList textOnlyList, TarsResultCallback callback);
}
