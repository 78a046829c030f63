/*
 * Baymax service stub that forwards to an InferenceHelper, passing stored caller info on prepare
 * and wrapping the callback for results and int codes on inference.
 */
package unnamed;

public final class InferenceEngineAdapterB extends BaymaxServiceStub {
    private final InferenceHelper engine;
    private final IndexedListsPayload callerInfo;

    public InferenceEngineAdapterB(InferenceHelper engine, IndexedListsPayload callerInfo) {
        this.engine = engine;
        this.callerInfo = callerInfo;
    }

    @Override
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return engine.prepareEngine(callback, callerInfo);
    }

    @Override
    public final CancellationCallback startInference(TextPayload request, BaymaxResultCallback callback) {
        // A null callback throws before anything is sent to the engine.
        callback.getClass();
        // Id 0 selects the BaymaxResultCallback branch in both forwarders.
        ForwardingConsumer consumer = new ForwardingConsumer(callback, 0);
        ForwardingIntConsumer intCallback = new ForwardingIntConsumer(callback, 0);
        return engine.runInferenceWithIntCallback(request, consumer, intCallback);
    }
}
