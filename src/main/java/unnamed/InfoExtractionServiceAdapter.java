/*
 * Forwards preparation unchanged and sends extractInfo through an InferenceCallback in mode 0,
 * with the final flag true.
 */
package unnamed;

final class InfoExtractionServiceAdapter extends InfoExtractionServiceStub {
    final InfoExtractionService service;

    public InfoExtractionServiceAdapter(InfoExtractionService service) {
        this.service = service;
    }

    @Override
    public final CancellationCallback prepareEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override
    public final CancellationCallback extractInfo(ComplexPayload request, IInfoExtractionResultWithInfoCallback callback) {
        // The three-argument constructor keeps the order, so the callback goes into primary and
        // the request into secondary, where mode 0 reads them.
        InferenceCallback streamCallback = new InferenceCallback(callback, request, 0);
        return this.service.processStreamingRequest(request, streamCallback, true);
    }
}
