/*
 * Binder service contract in which each start or prepare request takes a callback and returns a
 * CancellationCallback.
 */
package unnamed;

import android.os.IInterface;

public interface OptimusService extends IInterface {
    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback);

    CancellationCallback startOptimus(LinkPreview extensionInfo, OptimusResultCallback optimusResultCallback);
}
