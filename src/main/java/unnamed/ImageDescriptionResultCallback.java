/*
 * Binder callback delivering either an int result code or an ImageDescriptionInfo result.
 */
package unnamed;

import android.os.IInterface;

public interface ImageDescriptionResultCallback extends IInterface {
    void onResultCode(int i);

    void onResult(ImageDescriptionInfo detailSection);
}
