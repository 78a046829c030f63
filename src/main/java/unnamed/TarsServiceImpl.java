/*
 * Routes binder calls to the shared InferenceHelper, with no dispatchTransaction override.
 * prepareInferenceEngine passes the stored payload, and processRequest runs inference on the
 * int-callback path.
 */
package unnamed;

public final class TarsServiceImpl extends TarsServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public TarsServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override // unnamed.TarsServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return helper.prepareEngine(callback, payload);
    }

    @Override // unnamed.TarsServiceStub
    public final CancellationCallback processRequest(TextOnlyList input, TarsResultCallback callback) {
        // A null callback throws NullPointerException here, before inference starts.
        callback.getClass();
        // ResultForwarder kind 2 casts each result to TarsResultCallback.
        return helper.runInferenceWithIntCallback(input, new ResultForwarder(callback, 2), new ForwardingIntConsumer(callback, 14));
    }
}
