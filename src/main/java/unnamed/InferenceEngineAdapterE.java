/*
 * Info-extraction service stub that forwards to an InferenceHelper. Extraction pairs a result
 * wrapper with an IndexedMetadata forwarder, prepare uses stored caller info, and runtime
 * exceptions during Binder dispatch are logged and rethrown.
 */
package unnamed;

import android.os.Parcel;

public final class InferenceEngineAdapterE extends InfoExtractionServiceStub {
    private final InferenceHelper engine;
    private final IndexedListsPayload callerInfo;

    public InferenceEngineAdapterE(InferenceHelper engine, IndexedListsPayload callerInfo) {
        this.engine = engine;
        this.callerInfo = callerInfo;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            // The exception is logged, then rethrown unchanged.
            LogUtil.logError(InferenceLoggerB.LOGGER.get(), "RuntimeException during transaction", '\u012b', e);
            throw e;
        }
    }

    @Override
    public final CancellationCallback prepareEngine(IPrepareInferenceEngineCallback callback) {
        IndexedListsPayload callerInfo = this.callerInfo;
        return engine.prepareEngine(callback, callerInfo);
    }

    @Override
    public final CancellationCallback extractInfo(ComplexPayload request, IInfoExtractionResultWithInfoCallback callback) {
        // A null callback throws before any wrapper is built.
        callback.getClass();
        // The two forwarders use different numbers for the same interface: 5 in ForwardingConsumer
        // and 0 in ForwardingResultCallback.
        ForwardingConsumer consumer = new ForwardingConsumer(callback, 5);
        ForwardingResultCallback resultCallback = new ForwardingResultCallback(callback, 0);
        return engine.runInferenceWithResultCallback(request, consumer, resultCallback);
    }
}
