/*
 * Connects LLMServiceStub to one LlmInferenceService. Generation goes through processRequest, not
 * the streaming method, with a callback from LlmInferenceService.createCallback. The callback
 * holds either the plain or the with-info listener, and the boolean is true only for the with-info
 * variant. The legacy call logs and then delegates to the plain path.
 */
package unnamed;

final class InferenceServiceAdapter
        extends LLMServiceStub {
    final LlmInferenceService service;

    public InferenceServiceAdapter(LlmInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.LLMServiceStub
    public final int getVersion() {
        // The version reported for this stub is fixed at 1; other adapters report 0 or 4.
        return 1;
    }

    @Override // unnamed.LLMServiceStub
    public final CancellationCallback prepareEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.LLMServiceStub
    public final CancellationCallback generate(ChatConstants request, ILLMResultCallback listener) {
        // Null in the with-info slot satisfies the factory's exactly-one-listener check.
        return this.service.processRequest(
                request, LlmInferenceService.createCallback(request, listener, null), false);
    }

    @Override // unnamed.LLMServiceStub
    public final CancellationCallback generateWithInfo(ChatConstants request, ILLMResultWithInfoCallback listener) {
        return this.service.processRequest(
                request, LlmInferenceService.createCallback(request, null, listener), true);
    }

    @Override // unnamed.LLMServiceStub
    public final void generateLegacy(ChatConstants request, ILLMResultCallback listener) {
        // Logs one info line before delegating. The handle from generate is dropped because this
        // method returns void.
        LogUtil.logMessage(LlmInferenceService.LOGGER.atInfo(), "runInference", '\u0192');
        generate(request, listener);
    }
}
