/*
 * OCR service contract in which recognize takes a PreviewCard, and both methods return a
 * CancellationCallback.
 */
package unnamed;

import android.os.IInterface;

public interface IOcrService extends IInterface {
    CancellationCallback prepareEngine(IPrepareInferenceEngineCallback prepareEngineCallback);

    CancellationCallback recognize(PreviewCard previewItem, IOcrResultCallback callback);
}
