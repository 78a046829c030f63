/*
 * LLM service stub for private inference. generate returns the session's callback. prepareEngine,
 * generateWithInfo and generateLegacy log a warning and report code 16 through the caller's
 * callback instead. Runtime exceptions during Binder dispatch are logged and rethrown.
 */
package unnamed;

import android.os.Parcel;

public final class PrivateInferenceEngine extends LLMServiceStub {
    private final CryptoUtils session;

    public PrivateInferenceEngine(CryptoUtils session) {
        this.session = session;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogUtil.logError(PrivateInferenceFactory.LOGGER.get(), "RuntimeException during transaction", '\u012c', e);
            throw e;
        }
    }

    @Override
    public final int getVersion() {
        // Reports version 1.
        return 1;
    }

    @Override
    public final CancellationCallback prepareEngine(IPrepareInferenceEngineCallback callback) {
        LogUtil.logWarning(PrivateInferenceFactory.LOGGER.get(), "prepareInferenceEngine is not supported for private inference.", '\u012d');
        // The error reaches the callback synchronously, before the no-op cancellation callback is
        // returned.
        callback.onError(16);
        return new EmptyInferenceOutcome();
    }

    @Override
    public final CancellationCallback generate(ChatConstants request, ILLMResultCallback callback) {
        // Returns whatever cancellation callback the session creates.
        return session.createCallback();
    }

    @Override
    public final CancellationCallback generateWithInfo(ChatConstants request, ILLMResultWithInfoCallback callback) {
        LogUtil.logWarning(PrivateInferenceFactory.LOGGER.get(), "runCancellableInferenceWithInfo is not supported for private inference.", '\u012e');
        // The with-info path wraps code 16 in an IndexedMetadata with a null second field.
        callback.onInfoResult(new IndexedMetadata(16, null));
        return new EmptyInferenceOutcome();
    }

    @Override
    public final void generateLegacy(ChatConstants request, ILLMResultCallback callback) {
        LogUtil.logWarning(PrivateInferenceFactory.LOGGER.get(), "runInference is not supported for private inference.", '\u012f');
        // This legacy path returns nothing, so code 16 arrives only through onStatus.
        callback.onStatus(16);
    }
}
