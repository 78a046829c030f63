/*
 * Cortana service stub that forwards to an InferenceHelper. Prepare calls carry stored caller
 * info, requests get result and int-code wrappers, and runtime exceptions during Binder dispatch
 * are logged before being rethrown.
 */
package unnamed;

import android.os.Parcel;

public final class InferenceEngineAdapterC extends CortanaServiceStub {
    private final InferenceHelper engine;
    private final IndexedListsPayload callerInfo;

    public InferenceEngineAdapterC(InferenceHelper engine, IndexedListsPayload callerInfo) {
        this.engine = engine;
        this.callerInfo = callerInfo;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            // The exception is logged and then rethrown, so the dispatch failure still propagates
            // to the caller of dispatchTransaction.
            LogUtil.logError(InferenceLoggerA.LOGGER.get(), "RuntimeException during transaction", '\u012a', e);
            throw e;
        }
    }

    @Override
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        IndexedListsPayload callerInfo = this.callerInfo;
        return engine.prepareEngine(callback, callerInfo);
    }

    @Override
    public final CancellationCallback startCortana(ExtendedPayload request, CortanaResultCallback callback) {
        // A null callback throws before any wrapper is built.
        callback.getClass();
        // Id 2 selects the CortanaResultCallback branch in both forwarders.
        ForwardingConsumer consumer = new ForwardingConsumer(callback, 2);
        ForwardingIntConsumer intCallback = new ForwardingIntConsumer(callback, 2);
        return engine.runInferenceWithIntCallback(request, consumer, intCallback);
    }
}
