/*
 * Connects SonnyServiceStub to one SonnyInferenceService. Preparation is forwarded unchanged.
 * processRequest builds a SonnyInferenceCallback that also holds the request, then calls the
 * service's non-streaming processRequest with true.
 */
package unnamed;

final class SonnyServiceAdapter
        extends SonnyServiceStub {
    final SonnyInferenceService service;

    public SonnyServiceAdapter(SonnyInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.SonnyServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.SonnyServiceStub
    public final CancellationCallback processRequest(SonnyRequest request, SonnyResultCallback listener) {
        // The request is passed into the callback so that partial results can be fed back into it.
        SonnyInferenceCallback sonnyCallback = new SonnyInferenceCallback(listener, request);
        // True is passed even though this stub has only one listener type.
        return this.service.processRequest(
                request, sonnyCallback, true);
    }
}
