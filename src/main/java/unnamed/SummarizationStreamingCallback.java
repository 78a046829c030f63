/*
 * Callback receiving streamed summary text one string per call.
 */
package unnamed;

import android.os.IInterface;

public interface SummarizationStreamingCallback extends IInterface {
    void onText(String text);
}
