/*
 * Callback receiving a classification result list or an integer error code.
 */
package unnamed;

import android.os.IInterface;

public interface TarsResultCallback extends IInterface {
    void onResult(ClassificationResultList content);
    void onError(int errorCode);
}
