/*
 * Image-description service stub that forwards to an InferenceHelper. The plain variant pairs
 * result and int-code wrappers, while the with-info variant pairs a result wrapper with a
 * forwarder that receives whole IndexedMetadata objects. The constructor takes caller info before
 * the engine, unlike the other adapters.
 */
package unnamed;

public final class InferenceEngineAdapterD extends ImageDescriptionServiceStub {
    private final IndexedListsPayload callerInfo;
    private final InferenceHelper engine;

    public InferenceEngineAdapterD(IndexedListsPayload callerInfo, InferenceHelper engine) {
        this.callerInfo = callerInfo;
        this.engine = engine;
    }

    @Override
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        IndexedListsPayload callerInfo = this.callerInfo;
        return engine.prepareEngine(callback, callerInfo);
    }

    @Override
    public final CancellationCallback describeImage(MediaCollection request, ImageDescriptionResultCallback callback) {
        // A null callback throws before any wrapper is built.
        callback.getClass();
        // Id 3 selects the ImageDescriptionResultCallback branch in both forwarders.
        ForwardingConsumer consumer = new ForwardingConsumer(callback, 3);
        ForwardingIntConsumer intCallback = new ForwardingIntConsumer(callback, 3);
        return engine.runInferenceWithIntCallback(request, consumer, intCallback);
    }

    @Override
    public final CancellationCallback describeImageWithInfo(MediaCollection request, ImageDescriptionResultWithInfoCallback callback) {
        // The with-info variant reports status through ForwardingResultCallback kind 1, which
        // passes the whole IndexedMetadata instead of an int.
        callback.getClass();
        // Consumer id 4 delivers the ImageDescriptionInfo to the with-info interface.
        ForwardingConsumer consumer = new ForwardingConsumer(callback, 4);
        ForwardingResultCallback resultCallback = new ForwardingResultCallback(callback, 1);
        return engine.runInferenceWithResultCallback(request, consumer, resultCallback);
    }
}
