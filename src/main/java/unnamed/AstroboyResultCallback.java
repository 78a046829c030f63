/*
 * Receives a status int or an ItemListPayload result.
 */
package unnamed;

import android.os.IInterface;

public interface AstroboyResultCallback extends IInterface {
    void onStatus(int status);

    void onResult(ItemListPayload itemListPayload);
}
