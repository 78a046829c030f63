/*
 * Routes image-generation binder calls to the shared InferenceHelper. prepare passes the stored
 * payload, and generateImage runs inference with forwarders built around the caller's callback,
 * returning the helper's cancellation handle.
 */
package unnamed;

import android.os.Parcel;

public final class ImageBatchServiceImpl extends EntityExtractionServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public ImageBatchServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // A RuntimeException is logged under this service's tag and rethrown, so the failure still
        // reaches the transaction.
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(ImageBatchServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0144', e);
            throw e;
        }
    }

    @Override // unnamed.EntityExtractionServiceStub
    public final int getMaxSize() {
        // A constant reply that does not depend on input or engine state.
        return 1;
    }

    @Override // unnamed.EntityExtractionServiceStub
    public final CancellationCallback prepare(IPrepareInferenceEngineCallback callback) {
        return helper.prepareEngine(callback, payload);
    }

    @Override // unnamed.EntityExtractionServiceStub
    public final CancellationCallback generateImage(MaskedImagePart input, TextToImageResultCallback callback) {
        // A null callback throws NullPointerException here, before inference starts.
        callback.getClass();
        // Kind 5 falls to ResultForwarder's default branch, which casts to
        // TextToImageResultCallback.
        return helper.runInferenceWithIntCallback(input, new ResultForwarder(callback, 5), new ForwardingIntConsumer(callback, 17));
    }
}
