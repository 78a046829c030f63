/*
 * Callback receiving a text classification result or an integer error code.
 */
package unnamed;

import android.os.IInterface;

public interface TextClassificationResultCallback extends IInterface {
    void onResult(TextClassificationResult content);
    void onError(int errorCode);
}
