/*
 * Remote contract for suggested text: engine preparation, plain and metadata-bearing suggestions,
 * and tokenization with a boolean flag, each returning a cancellation handle.
 */
package unnamed;

import android.os.IInterface;

public interface SuggestedTextService extends IInterface {
    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback);
    CancellationCallback suggestText(ItemsWithCount count, SuggestedTextResultCallback callback);
    CancellationCallback suggestTextWithInfo(ItemsWithCount count, SuggestedTextResultWithInfoCallback callback);
    CancellationCallback tokenize(ItemsWithCount count, boolean hasBos, TokenizationCallback callback);
}
