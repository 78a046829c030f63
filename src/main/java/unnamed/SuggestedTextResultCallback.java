/*
 * Callback receiving either a suggested-text result or an integer error code.
 */
package unnamed;

import android.os.IInterface;

public interface SuggestedTextResultCallback extends IInterface {
    void onResult(ItemsAndContent content);
    void onError(int errorCode);
}
