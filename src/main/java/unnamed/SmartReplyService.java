/*
 * Binder service contract for smart replies, tokenization and engine preparation. getVersion
 * returns a plain int and the legacy reply call returns nothing, while the other methods hand back
 * a CancellationCallback.
 */
package unnamed;

import android.os.IInterface;

public interface SmartReplyService extends IInterface {
    int getVersion();

    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback);

    CancellationCallback smartReply(SmartReplyRequest smartReplyRequest, SmartReplyResultCallback callback);

    CancellationCallback smartReplyWithInfo(SmartReplyRequest smartReplyRequest, SmartReplyResultWithInfoCallback callback);

    @Deprecated
    void smartReplyLegacy(SmartReplyRequest smartReplyRequest, SmartReplyResultCallback callback);

    @Deprecated
    CancellationCallback tokenize(String text, TokenizationCallback tokenizationCallback);

    /**
     * Unlike tokenize, this variant takes a full SmartReplyRequest and an excludeSignature flag
     * instead of raw text.
     */
    CancellationCallback tokenizeRequest(SmartReplyRequest smartReplyRequest, boolean excludeSignature, TokenizationCallback tokenizationCallback);
}
