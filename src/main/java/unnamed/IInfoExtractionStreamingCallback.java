/*
 * Callback receiving streamed info-extraction output one text string at a time.
 */
package unnamed;

import android.os.IInterface;

public interface IInfoExtractionStreamingCallback extends IInterface {
    void onText(String text);
}
