/*
 * Callback receiving an LLM result as a ChatList and, separately, an int status.
 */
package unnamed;

import android.os.IInterface;

public interface ILLMResultCallback extends IInterface {

    void onResult(ChatList chatGroup);

    void onStatus(int status);
}
