/*
 * A summarization service for private inference in which most request methods refuse at once.
 * tokenizeText, summarizeWithTokenization, prepareInferenceEngine, summarizeWithInfo and
 * summarizeLegacy each log a warning and report code 16 through their callback. Where a handle is
 * due, they return an EmptyCancellationCallback. summarize returns the handle from
 * CryptoUtils.createCallback instead. No method here calls an InferenceHelper, and all logging
 * uses the factory's tag.
 */
package unnamed;

import android.os.Parcel;

public final class PrivateSummarizationServiceImpl extends SummarizationServiceStub {
    private final CryptoUtils cryptoUtils;

    public PrivateSummarizationServiceImpl(CryptoUtils cryptoUtils) {
        this.cryptoUtils = cryptoUtils;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        try {
            // A RuntimeException is logged under the factory's tag and rethrown unchanged.
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(PrivateSummarizationServiceFactory.LOG.getLogger(), "RuntimeException during transaction", '\u013b', e);
            throw e;
        }
    }

    @Override // unnamed.SummarizationServiceStub
    public final int getVersion() {
        // The same version number that SummarizationServiceImpl reports.
        return 4;
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback tokenizeText(String text, TokenizationCallback callback) {
        LogHelper.warn(PrivateSummarizationServiceFactory.LOG.getLogger(), "getTokenCount is not supported for private inference.", '\u013c');
        // The error is delivered synchronously, before the handle is returned, so the client
        // learns of it without using the handle.
        callback.onError(16);
        // Nothing was started, so cancelling through this handle has no effect.
        return new EmptyCancellationCallback();
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback summarizeWithTokenization(StreamingState input, boolean forExecution, TokenizationCallback callback) {
        LogHelper.warn(PrivateSummarizationServiceFactory.LOG.getLogger(), "getTokenInfo is not supported for private inference.", '\u013d');
        // Same refusal as tokenizeText: the same code and the same no-op handle, with forExecution
        // and input left aside.
        callback.onError(16);
        return new EmptyCancellationCallback();
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        LogHelper.warn(PrivateSummarizationServiceFactory.LOG.getLogger(), "prepareInferenceEngine is not supported for private inference.", '\u013e');
        // Even engine preparation is refused, so a client cannot prepare this service first and
        // then tokenize.
        callback.onError(16);
        return new EmptyCancellationCallback();
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback summarize(StreamingState input, SummarizationResultCallback callback) {
        return cryptoUtils.createCallback();
    }

    @Override // unnamed.SummarizationServiceStub
    public final CancellationCallback summarizeWithInfo(StreamingState input, SummarizationResultWithInfoCallback callback) {
        LogHelper.warn(PrivateSummarizationServiceFactory.LOG.getLogger(), "runCancellableInferenceWithInfo is not supported for private inference.", '\u013f');
        // The same code 16 travels inside an IndexedMetadata with null as its second argument,
        // through onResultWithInfo rather than onError.
        callback.onResultWithInfo(new IndexedMetadata(16, null));
        return new EmptyCancellationCallback();
    }

    @Override // unnamed.SummarizationServiceStub
    public final void summarizeLegacy(StreamingState input, SummarizationResultCallback callback) {
        LogHelper.warn(PrivateSummarizationServiceFactory.LOG.getLogger(), "runInference is not supported for private inference.", '\u0140');
        // The legacy form returns nothing, so this error callback is the only signal the client
        // gets.
        callback.onError(16);
    }
}
