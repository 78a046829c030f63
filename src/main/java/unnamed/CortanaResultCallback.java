/*
 * Binder callback that delivers either an int result code or an ItemListWithIndex result.
 */
package unnamed;

import android.os.IInterface;

public interface CortanaResultCallback extends IInterface {
    void onResultCode(int i);

    void onResult(ItemListWithIndex itemListWithIndex);
}
