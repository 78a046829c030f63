/*
 * Callback receiving an extraction result as a ChatList and, separately, IndexedMetadata info.
 */
package unnamed;

import android.os.IInterface;

public interface IInfoExtractionResultWithInfoCallback extends IInterface {
    void onInfoResult(IndexedMetadata metadata);
    void onResult(ChatList chatList);
}
