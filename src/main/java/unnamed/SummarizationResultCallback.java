/*
 * Callback receiving a summarization result or an integer error code.
 */
package unnamed;

import android.os.IInterface;

public interface SummarizationResultCallback extends IInterface {
    void onResult(ItemsWithScale content);
    void onError(int errorCode);
}
