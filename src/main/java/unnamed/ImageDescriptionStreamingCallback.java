/*
 * Binder callback delivering text chunks as plain strings, one per call.
 */
package unnamed;

import android.os.IInterface;

public interface ImageDescriptionStreamingCallback extends IInterface {
    void onChunk(String str);
}
