/*
 * Declares the two outcomes of image generation: an error code or an image batch.
 */
package unnamed;

import android.os.IInterface;

public interface TextToImageResultCallback extends IInterface {

    void onError(int i);

    void onResult(ImageBatchPart imageBatch);

}
