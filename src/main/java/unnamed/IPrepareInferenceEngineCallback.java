/*
 * Binder callback contract that reports inference-engine preparation as success or as an int error
 * status.
 */
package unnamed;

import android.os.IInterface;

public interface IPrepareInferenceEngineCallback extends IInterface {
    void onError(int sonnyStatusEnumFieldNumber);

    void onSuccess();
}
