/*
 * Binder interface with one call, onCancel, which takes no arguments and returns nothing.
 */
package unnamed;

import android.os.IInterface;

public interface CancellationCallback extends IInterface {
    void onCancel();
}
