/*
 * Binder callback delivering text chunks, each paired with an int.
 */
package unnamed;

import android.os.IInterface;

public interface CortanaStreamingCallback extends IInterface {
    void onChunk(int i, String str);
}
