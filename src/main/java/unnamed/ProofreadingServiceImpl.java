/*
 * Routes proofreading binder calls to the shared InferenceHelper. prepareInferenceEngine passes
 * the stored payload. startProofreading and startProofreadingLegacy build the same forwarder pair,
 * and only the first returns a cancellation handle.
 */
package unnamed;

import android.os.Parcel;

public final class ProofreadingServiceImpl extends ProofreadingServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public ProofreadingServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // A RuntimeException is logged under this service's tag and rethrown, so the transaction
        // still fails.
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(ProofreadingServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0136', e);
            throw e;
        }
    }

    @Override // unnamed.ProofreadingServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback payload) {
        // The parameter named payload is the engine callback, and this.payload is the stored
        // payload.
        return this.helper.prepareEngine(payload, this.payload);
    }

    @Override // unnamed.ProofreadingServiceStub
    public final CancellationCallback startProofreading(ImageGroup input, ProofreadingResultCallback callback) {
        // ForwardingConsumer kind 12 and ForwardingIntConsumer kind 8 wrap the proofreading
        // callback.
        return this.helper.runInferenceWithIntCallback(input, new ForwardingConsumer(callback, 12), new ForwardingIntConsumer(callback, 8));
    }

    @Override // unnamed.ProofreadingServiceStub
    public final void startProofreadingLegacy(ImageGroup input, ProofreadingResultCallback callback) {
        // Same kinds as startProofreading, but runInference returns no handle, so the caller
        // cannot cancel this form.
        this.helper.runInference(input, new ForwardingConsumer(callback, 12), new ForwardingIntConsumer(callback, 8));
    }
}
