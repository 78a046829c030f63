/*
 * One streaming callback shared by the magic-rewrite, LLM and summarization sessions, chosen by
 * the type code each factory supplies (0, 1 and 2). The code 2 falls into the default branches.
 * Each event switches on that code. Results are read from the "response" entry of the Bundle and
 * sent to whichever listener is set. Errors go to the with-info listener as a status object or to
 * the plain listener as an error code. Partial results are forwarded to the request.
 * RuntimeExceptions thrown by listeners are logged per session and not rethrown.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.os.Bundle;

import java.util.function.Consumer;

final class StreamingInferenceCallback
        implements StreamingProcessingCallback {
    // 0 = magic rewrite, 1 = LLM, otherwise summarization
    private final int callbackType;
    /**
     * Receives partial results through the PartialResultSink cast, so it must implement that
     * interface whenever partial results arrive.
     */
    final BaseMessage request;
    /**
     * Every factory in this code puts the with-info listener here; it is checked first and wins
     * whenever it is non-null.
     */
    final Object first;
    /**
     * Holds the plain listener. It is used only when first is null, so if both were null the call
     * on it would throw a NullPointerException.
     */
    final Object second;

    /**
     * The listener order is with-info first, plain second, as the three createCallback factories
     * pass them. Their exactly-one-listener check keeps only one of the two slots set.
     */
    public StreamingInferenceCallback(Object first, Object second, BaseMessage request, int callbackType) {
        this.callbackType = callbackType;
        this.first = first;
        this.second = second;
        this.request = request;
    }

    @Override // android.app.ondeviceintelligence.StreamingProcessingCallback
    public final void onResult(Bundle resultBundle) {
        // Each branch returns inside its own try or catch, so no branch falls through into the
        // next case.
        switch (this.callbackType) {
            case 0:
                // Magic rewrite reads its result through a CREATOR. The other two branches use a
                // factory reader instead.
                MediaGroup result = (MediaGroup) CommonUtils.getParcelableFromBundle(resultBundle,
                        "response", MediaGroup.CREATOR);
                // Only the listener call is guarded. A failure while reading the result above
                // escapes this method.
                try {
                    if (this.first != null) {
                        ((IMagicRewriteResultWithInfoCallback) this.first).onResult(result);
                    } else {
                        ((IMagicRewriteResultCallback) this.second).onResult(result);
                    }
                    return;
                } catch (RuntimeException e) {
                    LogUtil.logException(MagicRewriteInferenceService.LOGGER.atSevere(),
                            "Failed to call onMagicRewriteInferenceSuccess", '\u0197', e);
                    return;
                }
            case 1:
                // The LLM result is read as a ChatList through the factory cast to BundleReaders.
                ChatList result2 = ((BundleReaders) ChatList.FACTORY).readChatGroup(
                        resultBundle, "response");
                try {
                    if (this.first != null) {
                        ((ILLMResultWithInfoCallback) this.first).onResult(result2);
                    } else {
                        ((ILLMResultCallback) this.second).onResult(result2);
                    }
                    return;
                } catch (RuntimeException e2) {
                    LogUtil.logException(LlmInferenceService.LOGGER.atSevere(),
                            "Failed to call onLLMInferenceSuccess", '\u0195', e2);
                    return;
                }
            default:
                // Default covers code 2 from SummarizationInferenceService.createCallback and any
                // other unknown value, reading the result as ItemsWithScale.
                ItemsWithScale result3 = ((BundleReaders)
                        ItemsWithScale.FACTORY).readItemsWithScale(resultBundle, "response");
                try {
                    if (this.first != null) {
                        ((SummarizationResultWithInfoCallback) this.first).onResult(result3);
                    } else {
                        ((SummarizationResultCallback) this.second).onResult(result3);
                    }
                    return;
                } catch (RuntimeException e3) {
                    LogUtil.logException(SummarizationInferenceService.LOGGER.atSevere(),
                            "Failed to call onSummarizationInferenceSuccess", '\u01b2', e3);
                    return;
                }
        }
    }

    @Override // android.app.ondeviceintelligence.StreamingProcessingCallback
    public final void onDataAugmentRequest(Bundle contentBundle,
                                           Consumer<Bundle> contentResponseCallback) {
        // All three branches hand the incoming Bundle back unchanged, so data-augment requests are
        // answered with their own content.
        switch (this.callbackType) {
            case 0:
                contentResponseCallback.accept(contentBundle);
                break;
            case 1:
                contentResponseCallback.accept(contentBundle);
                break;
            default:
                contentResponseCallback.accept(contentBundle);
                break;
        }
    }

    @Override // android.app.ondeviceintelligence.StreamingProcessingCallback
    public final void onPartialResult(Bundle partialResponseBundle) {
        // The three branches are identical: partial results always go to the request, whatever the
        // type code.
        switch (this.callbackType) {
            case 0:
                OnDeviceSessionBase.forwardPartialResult((PartialResultSink) this.request,
                        partialResponseBundle);
                break;
            case 1:
                OnDeviceSessionBase.forwardPartialResult((PartialResultSink) this.request,
                        partialResponseBundle);
                break;
            default:
                OnDeviceSessionBase.forwardPartialResult((PartialResultSink) this.request,
                        partialResponseBundle);
                break;
        }
    }

    @Override // android.app.ondeviceintelligence.StreamingProcessingCallback
    public final void onError(OnDeviceIntelligenceException exception) {
        // The three branches differ in logging. Magic rewrite does not log the exception, while
        // LLM and the default branch log it before notifying the listener.
        switch (this.callbackType) {
            case 0:
                try {
                    // The with-info listener gets a status built by OnDeviceSessionBase.toStatus.
                    // The plain listener gets an int-style error code from InferenceInfoBuilder.
                    if (this.first != null) {
                        ((IMagicRewriteResultWithInfoCallback) this.first).onInfoResult(
                                OnDeviceSessionBase.toStatus(exception));
                    } else {
                        ((IMagicRewriteResultCallback) this.second).onStatus(
                                InferenceInfoBuilder.toErrorCode(exception));
                    }
                    // Break and the returns in the catch blocks end the method the same way, since
                    // nothing follows the switch.
                    break;
                } catch (RuntimeException e) {
                    LogUtil.logException(MagicRewriteInferenceService.LOGGER.atSevere(),
                            "Failed to call onMagicRewriteInferenceFailure", '\u0196', e);
                    return;
                }
            case 1:
                String message = "Failed to call runCancellableInference";
                try {
                    // Logging sits inside the try, so a RuntimeException thrown while logging is
                    // also caught and reported as a listener failure.
                    LlmInferenceService.LOGGER.atSevere().withCause(exception)
                            .atLine(403).log(message);
                    if (this.first != null) {
                        ((ILLMResultWithInfoCallback) this.first).onInfoResult(
                                OnDeviceSessionBase.toStatus(exception));
                    } else {
                        ((ILLMResultCallback) this.second).onStatus(
                                InferenceInfoBuilder.toErrorCode(exception));
                    }
                    break;
                } catch (RuntimeException e2) {
                    LogUtil.logException(LlmInferenceService.LOGGER.atSevere(),
                            "Failed to call onLLMInferenceFailure", '\u0194', e2);
                    return;
                }
            default:
                String message2 = "Failed to call runCancellableInference";
                try {
                    SummarizationInferenceService.LOGGER.atSevere().withCause(exception)
                            .atLine(432).log(message2);
                    // Summarization with-info listeners are notified through onResultWithInfo, and
                    // plain ones through onError, not the onInfoResult and onStatus used above.
                    if (this.first != null) {
                        ((SummarizationResultWithInfoCallback) this.first).onResultWithInfo(
                                OnDeviceSessionBase.toStatus(exception));
                    } else {
                        ((SummarizationResultCallback) this.second).onError(
                                InferenceInfoBuilder.toErrorCode(exception));
                    }
                    break;
                } catch (RuntimeException e3) {
                    // The summarization log tag is used for both code 2 and any unknown type code.
                    LogUtil.logException(SummarizationInferenceService.LOGGER.atSevere(),
                            "Failed to call onSummarizationInferenceFailure", '\u01b1', e3);
                    return;
                }
        }
    }
}
