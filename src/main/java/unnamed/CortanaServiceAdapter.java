/*
 * Forwards preparation unchanged and routes startCortana through an InferenceCallback in mode 1,
 * with the final flag false.
 */
package unnamed;

final class CortanaServiceAdapter extends CortanaServiceStub {
    final CortanaService2 service;

    public CortanaServiceAdapter(CortanaService2 service) {
        this.service = service;
    }

    @Override
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback request) {
        return this.service.requestPreparation(request);
    }

    @Override
    public final CancellationCallback startCortana(ExtendedPayload request, CortanaResultCallback callback) {
        // The four-argument constructor swaps the slots, so the callback goes into secondary and
        // the request into primary, which is where mode 1 reads them.
        InferenceCallback streamCallback = new InferenceCallback(callback, request, 1, null);
        return this.service.processStreamingRequest(request, streamCallback, false);
    }
}
