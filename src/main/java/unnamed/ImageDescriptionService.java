/*
 * Binder interface whose three calls each return a CancellationCallback; describeImage and
 * describeImageWithInfo take the same MediaCollection but report through different callback types.
 */
package unnamed;

import android.os.IInterface;

public interface ImageDescriptionService extends IInterface {
    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback prepareInferenceEngineCallback);

    CancellationCallback describeImage(MediaCollection mediaCollection, ImageDescriptionResultCallback imageDescriptionResultCallback);

    CancellationCallback describeImageWithInfo(MediaCollection mediaCollection, ImageDescriptionResultWithInfoCallback imageDescriptionResultWithInfoCallback);
}
