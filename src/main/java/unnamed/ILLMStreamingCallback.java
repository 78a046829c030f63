/*
 * Callback receiving partial LLM output as text tagged with an int variant id.
 */
package unnamed;

import android.os.IInterface;

public interface ILLMStreamingCallback extends IInterface {
    void onPartial(int variantId, String text);
}
