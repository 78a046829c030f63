/*
 * Remote contract for summarization: a version query, engine preparation, several summarize
 * variants taking a StreamingState with different callbacks, and text tokenization. tokenizeText
 * and summarizeLegacy are marked deprecated, and summarizeLegacy alone returns no cancellation
 * handle.
 */
package unnamed;

import android.os.IInterface;

public interface SummarizationService extends IInterface {
    int getVersion();
    @Deprecated
    CancellationCallback tokenizeText(String text, TokenizationCallback callback);
    CancellationCallback summarizeWithTokenization(StreamingState state, boolean hasBos, TokenizationCallback callback);
    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback);
    CancellationCallback summarize(StreamingState state, SummarizationResultCallback callback);
    CancellationCallback summarizeWithInfo(StreamingState state, SummarizationResultWithInfoCallback callback);
    @Deprecated
    void summarizeLegacy(StreamingState state, SummarizationResultCallback callback);
}
