/*
 * Callback receiving an OCR result as a ThumbnailCard and, separately, an int status.
 */
package unnamed;

import android.os.IInterface;

public interface IOcrResultCallback extends IInterface {

    void onResult(ThumbnailCard result);

    void onStatus(int status);
}
