/*
 * Forwards stub calls to BaymaxService2: preparation passes straight through, and startInference
 * wraps the client callback in an InferenceStreamCallback of type 0, then hands the request over
 * with the final flag false.
 */
package unnamed;

final class BaymaxServiceAdapter extends BaymaxServiceStub {
   final BaymaxService2 service;

   public BaymaxServiceAdapter(BaymaxService2 service) {
      this.service = service;
   }

   @Override
   public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback request) {
      return this.service.requestPreparation(request);
   }

   @Override
   public final CancellationCallback startInference(TextPayload request, BaymaxResultCallback callback) {
      InferenceStreamCallback streamCallback = new InferenceStreamCallback(callback, 0);
      return this.service.processRequest(request, streamCallback, false);
   }
}
