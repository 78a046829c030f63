/*
 * Binder callback contract that delivers either a LabelGroup result or an int error status.
 */
package unnamed;

import android.os.IInterface;

public interface ProofreadingResultCallback extends IInterface {
    void onError(int sonnyStatusEnumFieldNumber);

    void onResult(LabelGroup extensionGroup);
}
