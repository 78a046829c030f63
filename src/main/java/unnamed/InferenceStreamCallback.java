/*
 * Relays an inference outcome to one client callback whose type is picked by an integer: 0 Baymax,
 * 1 Astroboy, 2 OCR, 3 proofreading, 4 Tars, 5 text classification, 6 text embedding, and any
 * other value text-to-image. For each type, onError and onResult choose the matching logger, log
 * site id, result class and callback interface. Partial results are ignored. A RuntimeException
 * from logging or from the client call is caught and logged here.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.os.Bundle;

import java.util.function.Consumer;

final class InferenceStreamCallback implements StreamingProcessingCallback {
    /**
     * Not range-checked: a value outside 0 to 6, negatives included, selects the text-to-image
     * behaviour. A type that does not match the target then fails its cast inside the try, and
     * that failure is only logged.
     */
    private final int callbackType;
    /**
     * Used as-is with no null test; a null target makes the client call throw
     * NullPointerException, which the surrounding catch logs.
     */
    final Object target; // result callback matching the callback type

    public InferenceStreamCallback(Object target, int type) {
        this.callbackType = type;
        this.target = target;
    }

    @Override
    public final void onDataAugmentRequest(Bundle request, Consumer callback) {
        switch (this.callbackType) {
            case 0:
                callback.accept(request);
                return;
            case 1:
                callback.accept(request);
                return;
            case 2:
                callback.accept(request);
                return;
            case 3:
                callback.accept(request);
                return;
            case 4:
                callback.accept(request);
                return;
            case 5:
                callback.accept(request);
                return;
            case 6:
                callback.accept(request);
                return;
            default:
                callback.accept(request);
        }
    }

    @Override
    public final void onError(OnDeviceIntelligenceException exception) {
        // Each case logs the exception at severe level with its own site id, converts it with
        // InferenceInfoBuilder.fromException and delivers it; types 0 to 2 call onStatus and the
        // others call onError.
        switch (this.callbackType) {
            case 0:
                // A runtime exception thrown by the log chain, by fromException or by the binder
                // call is logged as a failed call.
                try {
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) BaymaxService2.logger.atSevere()).withCause(exception)).withSiteId(389)).log("Failed to call runCancellableInference");
                    ((BaymaxResultCallback) this.target).onStatus(InferenceInfoBuilder.fromException(exception));
                    // The return ends the switch. Without it, control would fall into the next
                    // case, log the failure again and cast the target to the next type, which
                    // would throw ClassCastException.
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(BaymaxService2.logger.atSevere(), "Failed to call onBaymaxInferenceFailure", '\u0186', e);
                    // Returning from the catch likewise keeps a logged delivery failure from
                    // falling into the next case.
                    return;
                }
            // From here each type pairs with its own logger: 1 ProcessingSession, 2
            // BasicInferenceService, 3 ImageInferenceService, 4 EmbeddingInferenceService, 5
            // ClassifierInferenceService, 6 ReasoningInferenceService, and any other type
            // RewriteInferenceService.
            case 1:
                try {
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) ProcessingSession.LOGGER.atSevere()).withCause(exception)).withSiteId(379)).log("Failed to call runCancellableInference");
                    ((AstroboyResultCallback) this.target).onStatus(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(ProcessingSession.LOGGER.atSevere(), "Failed to call onAstroboyFailure", '\u017c', e);
                    return;
                }
            case 2:
                try {
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) BasicInferenceService.LOGGER.atSevere()).withCause(exception)).withSiteId(408)).log("Failed to call runCancellableInference");
                    ((IOcrResultCallback) this.target).onStatus(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(BasicInferenceService.LOGGER.atSevere(), "Failed to call onOcrInferenceFailure", '\u0199', e);
                    return;
                }
            case 3:
                try {
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) ImageInferenceService.LOGGER.atSevere()).withCause(exception)).withSiteId(414)).log("Failed to call runCancellableInference");
                    ((ProofreadingResultCallback) this.target).onError(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(ImageInferenceService.LOGGER.atSevere(), "Failed to call onOcrInferenceFailure", '\u019f', e);
                    return;
                }
            case 4:
                try {
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) EmbeddingInferenceService.LOGGER.atSevere()).withCause(exception)).withSiteId(435)).log("Failed to call runCancellableInference");
                    ((TarsResultCallback) this.target).onError(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(EmbeddingInferenceService.LOGGER.atSevere(), "Failed to call onTarsFailure", '\u01b4', e);
                    return;
                }
            case 5:
                try {
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) ClassifierInferenceService.LOGGER.atSevere()).withCause(exception)).withSiteId(438)).log("Failed to call runCancellableInference");
                    ((TextClassificationResultCallback) this.target).onError(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(ClassifierInferenceService.LOGGER.atSevere(), "Failed to call onTextClassificationInferenceFailure", '\u01b7', e);
                    return;
                }
            case 6:
                try {
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) ReasoningInferenceService.LOGGER.atSevere()).withCause(exception)).withSiteId(441)).log("Failed to call runCancellableInference");
                    ((TextEmbeddingResultCallback) (this.target)).onError(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(ReasoningInferenceService.LOGGER.atSevere(), "Failed to call onTextEmbeddingInferenceFailure", '\u01ba', e);
                    return;
                }
            // Covers every type above 6 and all negatives; being last, it needs no return.
            default:
                try {
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) RewriteInferenceService.LOGGER.atSevere()).withCause(exception)).withSiteId(444)).log("Failed to call runCancellableInference");
                    ((TextToImageResultCallback) (this.target)).onError(InferenceInfoBuilder.fromException(exception));
                } catch (RuntimeException e) {
                    LogHelper.logFailure(RewriteInferenceService.LOGGER.atSevere(), "Failed to call onTextToImageInferenceFailure", '\u01bd', e);
                }
        }
    }

    @Override
    public final void onPartialResult(Bundle response) {
    }

    @Override
    public final void onResult(Bundle response) {
        // Each case parses the "response" Parcelable with its type's creator before the try, so a
        // malformed bundle propagates to the caller while only a failed client call is logged. The
        // returns prevent fall-through, as in onError.
        switch (this.callbackType) {
            case 0:
                TextMetadataPayload response2 = (TextMetadataPayload) CommonUtils.getParcelableFromBundle(response, "response", TextMetadataPayload.CREATOR);
                try {
                    ((BaymaxResultCallback) this.target).onResult(response2);
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(BaymaxService2.logger.atSevere(), "Failed to call onBaymaxInferenceSuccess", '\u0187', e);
                    return;
                }
            // Result classes by type: 0 TextMetadataPayload, 1 ItemListPayload, 2 ThumbnailCard, 3
            // LabelGroup, 4 ClassificationResultList, 5 TextClassificationResult, 6
            // ParcelableAccountEntries.
            case 1:
                ItemListPayload response3 = (ItemListPayload) CommonUtils.getParcelableFromBundle(response, "response", ItemListPayload.CREATOR);
                try {
                    ((AstroboyResultCallback) this.target).onResult(response3);
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(ProcessingSession.LOGGER.atSevere(), "Failed to call onAstroboySuccess", '\u017d', e);
                    return;
                }
            case 2:
                ThumbnailCard response4 = (ThumbnailCard) CommonUtils.getParcelableFromBundle(response, "response", ThumbnailCard.CREATOR);
                try {
                    ((IOcrResultCallback) this.target).onResult(response4);
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(BasicInferenceService.LOGGER.atSevere(), "Failed to call onOcrInferenceSuccess", '\u019a', e);
                    return;
                }
            case 3:
                LabelGroup response5 = (LabelGroup) CommonUtils.getParcelableFromBundle(response, "response", LabelGroup.CREATOR);
                try {
                    ((ProofreadingResultCallback) this.target).onResult(response5);
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(ImageInferenceService.LOGGER.atSevere(), "Failed to call onProofreadingInferenceSuccess", '\u01a0', e);
                    return;
                }
            case 4:
                ClassificationResultList response6 = (ClassificationResultList) CommonUtils.getParcelableFromBundle(response, "response", ClassificationResultList.CREATOR);
                try {
                    ((TarsResultCallback) this.target).onResult(response6);
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(EmbeddingInferenceService.LOGGER.atSevere(), "Failed to call onTarsSuccess", '\u01b5', e);
                    return;
                }
            case 5:
                TextClassificationResult response7 = (TextClassificationResult) CommonUtils.getParcelableFromBundle(response, "response", TextClassificationResult.CREATOR);
                try {
                    ((TextClassificationResultCallback) this.target).onResult(response7);
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(ClassifierInferenceService.LOGGER.atSevere(), "Failed to call onTextClassificationInferenceSuccess", '\u01b8', e);
                    return;
                }
            case 6:
                ParcelableAccountEntries response8 = (ParcelableAccountEntries) CommonUtils.getParcelableFromBundle(response, "response", ParcelableAccountEntries.CREATOR);
                try {
                    ((TextEmbeddingResultCallback) (this.target)).onResult(response8);
                    return;

                } catch (RuntimeException e) {
                    LogHelper.logFailure(ReasoningInferenceService.LOGGER.atSevere(), "Failed to call onTextEmbeddingInferenceSuccess", '\u01bb', e);
                    return;
                }
            // Any unmatched type parses an ImageBatchPart for the text-to-image callback.
            default:
                ImageBatchPart response9 = (ImageBatchPart) CommonUtils.getParcelableFromBundle(response, "response", ImageBatchPart.CREATOR);
                try {
                    ((TextToImageResultCallback) (this.target)).onResult(response9);
                    return;
                } catch (RuntimeException e) {
                    LogHelper.logFailure(RewriteInferenceService.LOGGER.atSevere(), "Failed to call onTextToImageInferenceSuccess", '\u01be', e);
                    return;
                }
        }
    }
}
