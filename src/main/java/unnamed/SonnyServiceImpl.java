/*
 * Routes binder calls to the shared InferenceHelper. Unlike most services here it does not
 * override dispatchTransaction, so this class does not log runtime failures during a transaction.
 */
package unnamed;

public final class SonnyServiceImpl extends SonnyServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public SonnyServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override // unnamed.SonnyServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback payload) {
        return this.helper.prepareEngine(payload, this.payload);
    }

    @Override // unnamed.SonnyServiceStub
    public final CancellationCallback processRequest(SonnyRequest input, SonnyResultCallback callback) {
        // ForwardingConsumer kind 18 and ForwardingIntConsumer kind 11 wrap the result callback.
        return this.helper.runInferenceWithIntCallback(input, new ForwardingConsumer(callback, 18), new ForwardingIntConsumer(callback, 11));
    }
}
