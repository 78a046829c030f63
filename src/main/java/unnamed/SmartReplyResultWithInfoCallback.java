/*
 * Binder callback contract that delivers IndexedMetadata info updates and a SmartReplyResult.
 */
package unnamed;

import android.os.IInterface;

public interface SmartReplyResultWithInfoCallback extends IInterface {
    void onInfo(IndexedMetadata tokenCountItem);

    void onResult(SmartReplyResult smartReplyResult);
}
