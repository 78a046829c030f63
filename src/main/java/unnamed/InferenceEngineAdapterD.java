package unnamed;

public final class InferenceEngineAdapterD extends ImageDescriptionServiceStub {
    private final AiCoreProviderConfig callerInfo;
    private final InferenceHelper engine;

    public InferenceEngineAdapterD(AiCoreProviderConfig callerInfo, InferenceHelper engine) {
        this.callerInfo = callerInfo;
        this.engine = engine;
    }

    @Override
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        AiCoreProviderConfig callerInfo = this.callerInfo;
        return engine.prepareEngine(callback, callerInfo);
    }

    @Override
    public final CancellationCallback describeImage(ImageDescriptionRequest request, ImageDescriptionResultCallback callback) {
        // A null callback fails here. Id 3 selects this callback in both forwarding classes, and
        // status arrives as an int code.
        callback.getClass();
        ForwardingConsumer consumer = new ForwardingConsumer(callback, 3);
        ForwardingIntConsumer intCallback = new ForwardingIntConsumer(callback, 3);
        return engine.inferWithIntCallback(request, consumer, intCallback);
    }

    @Override
    public final CancellationCallback describeImageWithInfo(ImageDescriptionRequest request, ImageDescriptionResultWithInfoCallback callback) {
        // The with-info variant reports status through ForwardingResultCallback kind 1, which
        // passes the whole IndexedMetadata instead of an int.
        callback.getClass();
        ForwardingConsumer consumer = new ForwardingConsumer(callback, 4);
        ForwardingResultCallback resultCallback = new ForwardingResultCallback(callback, 1);
        return engine.inferWithResultCallback(request, consumer, resultCallback);
    }
}
