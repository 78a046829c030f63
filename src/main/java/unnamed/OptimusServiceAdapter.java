/*
 * Connects OptimusServiceStub to one OptimusInferenceService. Preparation is forwarded unchanged.
 * startOptimus wraps the listener in an OptimusInferenceCallback and starts a streaming request,
 * returning the service's cancellation handle.
 */
package unnamed;

final class OptimusServiceAdapter 
extends OptimusServiceStub {
    final OptimusInferenceService service;

    public OptimusServiceAdapter(OptimusInferenceService service) {
        this.service = service;
    }

    @Override 
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override 
    public final CancellationCallback startOptimus(LinkPreview request, OptimusResultCallback listener) {
        // A dedicated callback class is used here instead of InferenceStreamCallback or
        // InferenceCallback.
        OptimusInferenceCallback optimusCallback = new OptimusInferenceCallback(listener);
        return this.service.processStreamingRequest(request, optimusCallback, false);
    }
}
