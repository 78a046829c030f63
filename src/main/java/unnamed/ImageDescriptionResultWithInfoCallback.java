/*
 * Binder callback delivering either an IndexedMetadata or an ImageDescriptionInfo.
 */
package unnamed;

import android.os.IInterface;

public interface ImageDescriptionResultWithInfoCallback extends IInterface {
    void onResultWithInfo(IndexedMetadata indexedMetadata);

    void onResult(ImageDescriptionInfo detailSection);
}
