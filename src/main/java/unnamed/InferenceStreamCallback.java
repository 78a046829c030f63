package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.function.Consumer;

/**
 * Adapts framework streaming callbacks to one of eight result callback interfaces. callbackType
 * picks the branch, and the branch fixes the cast applied to target, the logger, the site id and
 * the method called. BaymaxServiceAdapter uses type 0.
 */
final class InferenceStreamCallback implements StreamingProcessingCallback {
    private final int callbackType;
    final Object target; // result callback matching the callback type

    /**
     * Nothing here checks that target matches type. A mismatched pair only fails with
     * ClassCastException when the first error or result arrives. Codes outside 0 to 6, including
     * negatives, all take the default branch.
     */
    public InferenceStreamCallback(Object target, int type) {
        this.callbackType = type;
        this.target = target;
    }

    @Override
    public final void onDataAugmentRequest(Bundle request, Consumer callback) {
        // Every branch hands the request bundle to the consumer unchanged, so data augmentation
        // behaves the same for all types.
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
        // Each branch logs the exception at severe level before notifying the target, then
        // converts it with InferenceInfoBuilder.fromException. The failure method differs per
        // interface (onStatus, onFailure or onError), so a new type needs its own branch.
        switch (this.callbackType) {
            case 0:
                // Only RemoteException is caught. An exception thrown by the log chain or by
                // fromException leaves this method.
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) BaymaxService2.logger.atSevere()).withCause(exception)).withSiteId(389)).log("Failed to call runCancellableInference");
                    ((BaymaxResultCallback) this.target).onStatus(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(BaymaxService2.logger.atSevere(), "Failed to call onBaymaxInferenceFailure", '\u0186', e);
                    return;
                }
            case 1:
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) ProcessingSession.LOGGER3.atSevere()).withCause(exception)).withSiteId(379)).log("Failed to call runCancellableInference");
                    ((AstroboyResultCallback) this.target).onStatus(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(ProcessingSession.LOGGER3.atSevere(), "Failed to call onAstroboyFailure", '\u017c', e);
                    return;
                }
            case 2:
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) BasicInferenceService.LOGGER6.atSevere()).withCause(exception)).withSiteId(408)).log("Failed to call runCancellableInference");
                    ((IOcrResultCallback) this.target).onStatus(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(BasicInferenceService.LOGGER6.atSevere(), "Failed to call onOcrInferenceFailure", '\u0199', e);
                    return;
                }
            case 3:
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) ImageInferenceService.LOGGER8.atSevere()).withCause(exception)).withSiteId(414)).log("Failed to call runCancellableInference");
                    ((ProofreadingResultCallback) this.target).onError(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(ImageInferenceService.LOGGER8.atSevere(), "Failed to call onOcrInferenceFailure", '\u019f', e);
                    return;
                }
            case 4:
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) EmbeddingInferenceService.LOGGER15.atSevere()).withCause(exception)).withSiteId(435)).log("Failed to call runCancellableInference");
                    ((TarsResultCallback) this.target).onError(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(EmbeddingInferenceService.LOGGER15.atSevere(), "Failed to call onTarsFailure", '\u01b4', e);
                    return;
                }
            case 5:
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) ClassifierInferenceService.LOGGER16.atSevere()).withCause(exception)).withSiteId(438)).log("Failed to call runCancellableInference");
                    ((TextClassificationResultCallback) this.target).onError(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(ClassifierInferenceService.LOGGER16.atSevere(), "Failed to call onTextClassificationInferenceFailure", '\u01b7', e);
                    return;
                }
            case 6:
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) ReasoningInferenceService.LOGGER17.atSevere()).withCause(exception)).withSiteId(441)).log("Failed to call runCancellableInference");
                    ((TextEmbeddingResultCallback) (this.target)).onError(InferenceInfoBuilder.fromException(exception));
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(ReasoningInferenceService.LOGGER17.atSevere(), "Failed to call onTextEmbeddingInferenceFailure", '\u01ba', e);
                    return;
                }
            // Reached by any type code other than 0 to 6.
            default:
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) RewriteInferenceService.LOGGER18.atSevere()).withCause(exception)).withSiteId(444)).log("Failed to call runCancellableInference");
                    ((TextToImageResultCallback) (this.target)).onError(InferenceInfoBuilder.fromException(exception));
                } catch (RemoteException e) {
                    LogHelper.logFailure(RewriteInferenceService.LOGGER18.atSevere(), "Failed to call onTextToImageInferenceFailure", '\u01bd', e);
                }
        }
    }

    /**
     * Partial results are dropped for every type. Targets only see the final result or an error.
     */
    @Override
    public final void onPartialResult(Bundle response) {
    }

    @Override
    public final void onResult(Bundle response) {
        // Each branch reads the "response" key as the Parcelable class its callback expects, using
        // that class's CREATOR.
        switch (this.callbackType) {
            case 0:
                // The bundle is read before the try, so a failure while reading propagates instead
                // of being logged.
                TextMetadataPayload response2 = (TextMetadataPayload) CommonUtils.getParcelableFromBundle(response, "response", TextMetadataPayload.CREATOR);
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((BaymaxResultCallback) this.target).onResult(response2);
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(BaymaxService2.logger.atSevere(), "Failed to call onBaymaxInferenceSuccess", '\u0187', e);
                    return;
                }
            case 1:
                ItemListPayload response3 = (ItemListPayload) CommonUtils.getParcelableFromBundle(response, "response", ItemListPayload.CREATOR);
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((AstroboyResultCallback) this.target).onResult(response3);
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(ProcessingSession.LOGGER3.atSevere(), "Failed to call onAstroboySuccess", '\u017d', e);
                    return;
                }
            case 2:
                ThumbnailCard response4 = (ThumbnailCard) CommonUtils.getParcelableFromBundle(response, "response", ThumbnailCard.CREATOR);
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((IOcrResultCallback) this.target).onResult(response4);
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(BasicInferenceService.LOGGER6.atSevere(), "Failed to call onOcrInferenceSuccess", '\u019a', e);
                    return;
                }
            case 3:
                LabelGroup response5 = (LabelGroup) CommonUtils.getParcelableFromBundle(response, "response", LabelGroup.CREATOR);
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((ProofreadingResultCallback) this.target).onResult(response5);
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(ImageInferenceService.LOGGER8.atSevere(), "Failed to call onProofreadingInferenceSuccess", '\u01a0', e);
                    return;
                }
            case 4:
                ClassificationResultList response6 = (ClassificationResultList) CommonUtils.getParcelableFromBundle(response, "response", ClassificationResultList.CREATOR);
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((TarsResultCallback) this.target).onResult(response6);
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(EmbeddingInferenceService.LOGGER15.atSevere(), "Failed to call onTarsSuccess", '\u01b5', e);
                    return;
                }
            case 5:
                TextClassificationResult response7 = (TextClassificationResult) CommonUtils.getParcelableFromBundle(response, "response", TextClassificationResult.CREATOR);
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((TextClassificationResultCallback) this.target).onResult(response7);
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(ClassifierInferenceService.LOGGER16.atSevere(), "Failed to call onTextClassificationInferenceSuccess", '\u01b8', e);
                    return;
                }
            case 6:
                ParcelableAccountEntries response8 = (ParcelableAccountEntries) CommonUtils.getParcelableFromBundle(response, "response", ParcelableAccountEntries.CREATOR);
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((TextEmbeddingResultCallback) (this.target)).onResult(response8);
                    return;

                } catch (RemoteException e) {
                    LogHelper.logFailure(ReasoningInferenceService.LOGGER17.atSevere(), "Failed to call onTextEmbeddingInferenceSuccess", '\u01bb', e);
                    return;
                }
            // Same fallback as in onError: every type code outside 0 to 6.
            default:
                ImageBatchPart response9 = (ImageBatchPart) CommonUtils.getParcelableFromBundle(response, "response", ImageBatchPart.CREATOR);
                try {
                    if (false) throw (RemoteException) null; // keeps the handler below valid
                    ((TextToImageResultCallback) (this.target)).onResult(response9);
                    return;
                } catch (RemoteException e) {
                    LogHelper.logFailure(RewriteInferenceService.LOGGER18.atSevere(), "Failed to call onTextToImageInferenceSuccess", '\u01be', e);
                    return;
                }
        }
    }
}
