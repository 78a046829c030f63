/*
 * Routes summarization binder calls to the shared InferenceHelper, covering the same methods as
 * the private variant but serving each one. tokenizeText counts tokens in raw text,
 * summarizeWithTokenization fetches token info, and prepareInferenceEngine passes the stored
 * payload. The three summarize forms check the callback for null first, then run inference with a
 * ResultForwarder that casts results to the caller's callback type.
 */
package unnamed;

import android.os.Parcel;

public final class SummarizationServiceImpl extends SummarizationServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public SummarizationServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        try {
            // A RuntimeException is logged under this service's tag and then rethrown unchanged.
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(SummarizationServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0141', e);
            throw e;
        }
    }

    @Override // unnamed.SummarizationServiceStub
    public final int getVersion() {
        // A fixed version that matches what PrivateSummarizationServiceImpl reports.
        return 4;
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback tokenizeText(String input, TokenizationCallback callback) {
        // Counts tokens in a plain string, and no forExecution flag applies.
        return helper.countTokens(input, callback);
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback summarizeWithTokenization(StreamingState input, boolean forExecution, TokenizationCallback callback) {
        // forExecution passes to the helper unchanged.
        return helper.fetchTokenInfo(input, forExecution, callback);
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return helper.prepareEngine(callback, payload);
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback summarize(StreamingState input, SummarizationResultCallback callback) {
        // A null callback throws NullPointerException here, before inference starts.
        callback.getClass();
        // ResultForwarder kind 1 casts each result to SummarizationResultCallback.
        return helper.runInferenceWithIntCallback(input, new ResultForwarder(callback, 1), new ForwardingIntConsumer(callback, 13));
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback summarizeWithInfo(StreamingState input, SummarizationResultWithInfoCallback callback) {
        InferenceHelper inferenceHelper;
        // The null check comes before the helper is read, so a null callback stops the call early.
        callback.getClass();
        inferenceHelper = this.helper;
        // ResultForwarder kind 0 casts to SummarizationResultWithInfoCallback, and
        // ForwardingResultCallback kind 8 wraps it.
        return inferenceHelper.runInferenceWithResultCallback(input, new ResultForwarder(callback, 0), new ForwardingResultCallback(callback, 8));
    }

    @Override // unnamed.SummarizationServiceStub
    public final void summarizeLegacy(StreamingState input, SummarizationResultCallback callback) {
        callback.getClass();
        // Same forwarders as summarize, but runInference returns no cancellation handle.
        helper.runInference(input, new ResultForwarder(callback, 1), new ForwardingIntConsumer(callback, 13));
    }
}
