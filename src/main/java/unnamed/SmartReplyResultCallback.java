/*
 * Binder callback contract that delivers either a SmartReplyResult or an int error status.
 */
package unnamed;

import android.os.IInterface;

public interface SmartReplyResultCallback extends IInterface {
    void onError(int sonnyStatusEnumFieldNumber);

    void onResult(SmartReplyResult smartReplyResult);
}
