/*
 * Declares tokenization outcomes: an error code, a status result, or a deprecated token count.
 */
package unnamed;

import android.os.IInterface;

public interface TokenizationCallback extends IInterface {

    void onError(int i);

    void onResult(StatusResult result);

    @Deprecated
    void onTokenCount(int i);
}
