/*
 * Callback receiving an LLM result as a ChatList and, separately, IndexedMetadata info.
 */
package unnamed;

import android.os.IInterface;

public interface ILLMResultWithInfoCallback extends IInterface {

    void onInfoResult(IndexedMetadata metadata);
    void onResult(ChatList result);
}
