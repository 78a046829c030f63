package unnamed;

/**
 * Forwards each MagicRewriteServiceStub call to one MagicRewriteInferenceService.
 */
final class MagicRewriteServiceAdapter
        extends MagicRewriteServiceStub {
    final MagicRewriteInferenceService service;

    public MagicRewriteServiceAdapter(MagicRewriteInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.MagicRewriteServiceStub
    public final CancellationCallback tokenize(ChatSession request, boolean withContent, TokenizationCallback tokenCountCallback) {
        // Token info only; withContent is passed through unchanged.
        return this.service.requestTokenInfoWithRequest(request, withContent, tokenCountCallback);
    }

    @Override // unnamed.MagicRewriteServiceStub
    public final CancellationCallback prepareEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.MagicRewriteServiceStub
    public final CancellationCallback rewrite(ChatSession request, IMagicRewriteResultCallback listener) {
        // Plain rewrite: the with-info slot is null and the flag is false.
        return this.service.processStreamingRequest(
                request, MagicRewriteInferenceService.createCallback(request, listener, null), false);
    }

    @Override // unnamed.MagicRewriteServiceStub
    public final CancellationCallback rewriteWithInfo(ChatSession request, IMagicRewriteResultWithInfoCallback listener) {
        // With-info rewrite: the listener fills the last slot of createCallback and the flag is
        // true.
        return this.service.processStreamingRequest(
                request, MagicRewriteInferenceService.createCallback(request, null, listener), true);
    }
}
