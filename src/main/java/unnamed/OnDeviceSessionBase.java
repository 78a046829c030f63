package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.OnDeviceIntelligenceManager;
import android.app.ondeviceintelligence.ProcessingCallback;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.app.ondeviceintelligence.TokenInfo;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

/**
 * A client's session with one feature, served through the platform: each request goes to the
 * sandbox (AiCoreIsolatedService) as its parcel bytes under "request", and the answer comes back to
 * the callback on the session's executor. Cancelling the returned handle cancels the request.
 */
public abstract class OnDeviceSessionBase {
    public final IndexedListsPayload callerInfo;
    public final Feature feature;
    private final OnDeviceIntelligenceServiceOptions options;

    public OnDeviceSessionBase(OnDeviceIntelligenceServiceOptions options) {
        this.options = options;
        this.callerInfo = options.getCallerInfo();
        this.feature = options.getFeature();
    }

    private OnDeviceIntelligenceManager manager() {
        return options.getContext().getSystemService(OnDeviceIntelligenceManager.class);
    }

    /** The sandbox reads the request under "request" and adds the inference info when asked. */
    private static Bundle toBundle(ContentProvider2 request, boolean includeInfo) {
        Bundle bundle = new Bundle();
        request.saveToBundle(bundle, "request");
        bundle.putBoolean("include_info", includeInfo);
        return bundle;
    }

    /** A request that carries the client's streaming callback streams, so the partials reach it. */
    public final CancellationCallback processRequest(ContentProvider2 request, ProcessingCallback callback, boolean includeInfo) {
        if (callback instanceof StreamingProcessingCallback && request instanceof PartialResultSink
                && ((PartialResultSink) request).isActive()) {
            return processStreamingRequest(request, (StreamingProcessingCallback) callback, includeInfo);
        }
        CancellationSignal signal = new CancellationSignal();
        manager().processRequest(feature, toBundle(request, includeInfo), OnDeviceIntelligenceManager.REQUEST_TYPE_INFERENCE,
                signal, null, options.getCallbackExecutor(), callback);
        return new DefaultCancelHandle(signal);
    }

    /** The platform hands each partial to the executor on its own; one at a time keeps them in order. */
    public final CancellationCallback processStreamingRequest(ContentProvider2 request, StreamingProcessingCallback callback, boolean includeInfo) {
        CancellationSignal signal = new CancellationSignal();
        manager().processRequestStreaming(feature, toBundle(request, includeInfo), OnDeviceIntelligenceManager.REQUEST_TYPE_INFERENCE,
                signal, null, new SerialExecutor(options.getCallbackExecutor()), callback);
        return new DefaultCancelHandle(signal);
    }

    public final CancellationCallback requestPreparation(IPrepareInferenceEngineCallback callback) {
        CancellationSignal signal = new CancellationSignal();
        manager().processRequest(feature, new Bundle(), OnDeviceIntelligenceManager.REQUEST_TYPE_PREPARE, signal, null,
                options.getCallbackExecutor(), new ProcessingCallback() {
                    @Override
                    public void onResult(Bundle result) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(OnDeviceIntelligenceException exception) {
                        callback.onError(InferenceInfoBuilder.toErrorCode(exception));
                    }
                });
        return new DefaultCancelHandle(signal);
    }

    public final CancellationCallback requestTokenInfoWithRequest(ContentProvider2 request, boolean withContent, TokenizationCallback callback) {
        return requestTokenInfo(toBundle(request, false), callback);
    }

    /** The bare text travels under "request" as a string; the sandbox counts its tokens. */
    public final CancellationCallback requestTokenCount(String text, TokenizationCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putString("request", text);
        return requestTokenInfo(bundle, callback);
    }

    private CancellationCallback requestTokenInfo(Bundle request, TokenizationCallback callback) {
        CancellationSignal signal = new CancellationSignal();
        manager().requestTokenInfo(feature, request, signal, options.getCallbackExecutor(),
                new OutcomeReceiver<TokenInfo, OnDeviceIntelligenceException>() {
                    @Override
                    public void onResult(TokenInfo info) {
                        callback.onResult(new StatusResult((int) info.getCount()));
                    }

                    @Override
                    public void onError(OnDeviceIntelligenceException exception) {
                        callback.onError(InferenceInfoBuilder.toErrorCode(exception));
                    }
                });
        return new DefaultCancelHandle(signal);
    }

    /** A with-info callback's failure: the error code, without inference info. */
    public static IndexedMetadata toStatus(OnDeviceIntelligenceException exception) {
        return new IndexedMetadata(InferenceInfoBuilder.toErrorCode(exception), null);
    }

    /** Hands a partial answer to the request's own streaming callbacks while it has any. */
    public static void forwardPartialResult(PartialResultSink request, Bundle partial) {
        if (request.isActive()) {
            request.deliverPartialResult(partial);
        }
    }
}
