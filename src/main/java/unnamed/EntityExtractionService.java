/*
 * Declares a binder interface with a size query, an engine prepare call and an image generation
 * call, where both calls return cancellation handles.
 */
package unnamed;

import android.os.IInterface;

public interface EntityExtractionService extends IInterface {

    int getMaxSize();

    CancellationCallback prepare(IPrepareInferenceEngineCallback ipprepareinferenceenginecallback);

    CancellationCallback generateImage(MaskedImagePart maskedimagepart, TextToImageResultCallback texttoimageresultcallback);
}
