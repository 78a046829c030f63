/*
 * Callback receiving suggested-text results and separate indexed metadata.
 */
package unnamed;

import android.os.IInterface;

public interface SuggestedTextResultWithInfoCallback extends IInterface {
    void onResultWithInfo(IndexedMetadata metadata);
    void onResult(ItemsAndContent content);
}
