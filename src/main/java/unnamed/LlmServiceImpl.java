/*
 * Serves LLM binder calls through the shared InferenceHelper and puts one gate in front of each of
 * the three generate methods: a request that carries an open LoRA is refused while the common flag
 * disables it. Each generate method first calls rejectIfOpenLoraDisabled with a ResultNotifier
 * around the caller's callback. On refusal it skips the helper and returns an
 * EmptyInferenceOutcomeB, or simply returns in the legacy form. Otherwise generate and
 * generateLegacy take the int-callback path, and generateWithInfo takes the result-callback path.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class LlmServiceImpl extends LLMServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;
    private final AicCommonFlags commonFlags;

    public LlmServiceImpl(InferenceHelper inferenceHelper, IndexedListsPayload indexedListsPayload, AicCommonFlags aicCommonFlags) {
        this.helper = inferenceHelper;
        this.payload = indexedListsPayload;
        this.commonFlags = aicCommonFlags;
    }

    /**
     * Returns true when the request was refused and its callback was already notified, so the
     * caller must not start inference. Returns false when the request has no open LoRA or the flag
     * allows it. A RemoteException from the notify call is only logged, and the method still
     * returns true.
     */
    private final boolean rejectIfOpenLoraDisabled(ChatConstants chatConstants, ResultCallback resultCallback) {
        boolean hasOpenLora;
        hasOpenLora = chatConstants.openLora != null;
        // The flag is consulted only when an open LoRA is present, so requests without one never
        // read it.
        if (hasOpenLora && !commonFlags.isOpenLoraEnabled()) {
            LogHelper.warn(LlmServiceLogs.LOG.getLogger(), "Open lora is disabled. Returning NOT_SUPPORTED error.", '\u0131');
            try {
                // Keeps the RemoteException handler below valid.
                if (false) {
                    throw (RemoteException) null;
                }
                resultCallback.onResult();
            } catch (RemoteException e) {
                LogHelper.error(LlmServiceLogs.LOG.getLogger(), "Failed to invoke failure callback.", '\u0132', e);
            }
            return true;
        }
        return false;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(LlmServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0130', e);
            throw e;
        }
    }

    @Override // unnamed.LLMServiceStub
    public final int getVersion() {
        // A fixed version that is reported to clients regardless of engine state.
        return 1;
    }

    @Override // unnamed.LLMServiceStub
    public final CancellationCallback prepareEngine(IPrepareInferenceEngineCallback callback) {
        return helper.prepareEngine(callback, payload);
    }

    @Override // unnamed.LLMServiceStub
    public final CancellationCallback generate(ChatConstants chatConstants, ILLMResultCallback callback) {
        // A null callback throws NullPointerException here, before the gate runs.
        callback.getClass();
        if (rejectIfOpenLoraDisabled(chatConstants, new ResultNotifier(callback, 1))) {
            // Refused: a placeholder handle goes back and no inference was started.
            return new EmptyInferenceOutcomeB();
        }
        return helper.runInferenceWithIntCallback(chatConstants, new ForwardingConsumer(callback, 6), new ForwardingIntConsumer(callback, 4));
    }

    @Override // unnamed.LLMServiceStub
    public final CancellationCallback generateWithInfo(ChatConstants chatConstants, ILLMResultWithInfoCallback callback) {
        InferenceHelper inferenceHelper;
        // Uses ResultNotifier kind 0 here, while generate and generateLegacy use kind 1.
        if (rejectIfOpenLoraDisabled(chatConstants, new ResultNotifier(callback, 0))) {
            return new EmptyInferenceOutcomeB();
        }
        inferenceHelper = this.helper;
        callback.getClass();
        // Result-callback path: ForwardingConsumer kind 7 and ForwardingResultCallback kind 2 wrap
        // the with-info callback.
        return inferenceHelper.runInferenceWithResultCallback(chatConstants, new ForwardingConsumer(callback, 7), new ForwardingResultCallback(callback, 2));
    }

    @Override // unnamed.LLMServiceStub
    public final void generateLegacy(ChatConstants chatConstants, ILLMResultCallback callback) {
        callback.getClass();
        if (rejectIfOpenLoraDisabled(chatConstants, new ResultNotifier(callback, 1))) {
            // Refused: the legacy form has nothing to return, so it just stops.
            return;
        }
        // Same forwarder kinds as generate, but runInference gives back no cancellation handle.
        helper.runInference(chatConstants, new ForwardingConsumer(callback, 6), new ForwardingIntConsumer(callback, 4));
    }
}
