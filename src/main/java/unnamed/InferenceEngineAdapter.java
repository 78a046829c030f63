/*
 * Astroboy service stub that forwards to an InferenceHelper. Preparation passes the caller info
 * captured at construction, and each inference wraps the listener twice, once for results and once
 * for int codes.
 */
package unnamed;

public final class InferenceEngineAdapter extends AstroboyServiceStub {
    private final InferenceHelper engine;
    private final IndexedListsPayload callerInfo;

    public InferenceEngineAdapter(InferenceHelper engine, IndexedListsPayload callerInfo) {
        this.engine = engine;
        this.callerInfo = callerInfo;
    }

    @Override
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        // Every prepare call reuses the same caller info captured at construction.
        return engine.prepareEngine(callback, callerInfo);
    }

    @Override
    public final CancellationCallback runInference(ItemList request, AstroboyResultCallback listener) {
        // Throws NullPointerException on a null listener before any wrapper is built.
        listener.getClass();
        // Id 1 selects the AstroboyResultCallback branch in both forwarding classes.
        ForwardingConsumer consumer = new ForwardingConsumer(listener, 1);
        ForwardingIntConsumer intCallback = new ForwardingIntConsumer(listener, 1);
        return engine.runInferenceWithIntCallback(request, consumer, intCallback);
    }
}
