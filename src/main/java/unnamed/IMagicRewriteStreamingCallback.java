/*
 * Callback receiving streamed rewrite output one text string at a time.
 */
package unnamed;

import android.os.IInterface;

public interface IMagicRewriteStreamingCallback extends IInterface {
    void onText(String text);
}
