/*
 * Relays the outcome of an image-description inference to whichever client callback is set, and
 * prefers the plain result callback over the with-info one. Errors are logged before the client is
 * told, and exceptions thrown by the client call are logged instead of propagating. Partial
 * results go to the request object.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.os.Bundle;

final class ImageDescriptionCallback implements StreamingProcessingCallback {
   final ImageDescriptionResultCallback resultCallback;
    final ImageDescriptionResultWithInfoCallback streamCallback;
   final MediaCollection request;

   public ImageDescriptionCallback(ImageDescriptionResultCallback resultCallback, ImageDescriptionResultWithInfoCallback streamCallback, final MediaCollection request) {
      this.resultCallback = resultCallback;
      this.streamCallback = streamCallback;
      this.request = request;
   }

   @Override
   public final void onError(OnDeviceIntelligenceException exception) {
      try {
         ((FeatureLog)((FeatureLog)((FeatureLog)ImageDescriptionService2.logger.atSevere()).withCause(exception)).withSiteId(396)).log("Failed to call runCancellableInference");
         // The plain callback gets a code from InferenceInfoBuilder.fromException, while the
         // with-info callback gets OnDeviceSessionBase.toStatus.
         if (this.resultCallback != null) {
            this.resultCallback.onResultCode(InferenceInfoBuilder.fromException(exception));
         } else {
            // getClass() works as a null check. If both callbacks are null, the
            // NullPointerException is logged as a failed call.
            this.streamCallback.getClass();
            this.streamCallback.onResultWithInfo(OnDeviceSessionBase.toStatus(exception));
         }
      } catch (RuntimeException e) {
         LogHelper.logFailure(ImageDescriptionService2.logger.atSevere(), "Failed to call onImageDescriptionFailure", '\u018d', e);
      }

   }

   @Override
   public final void onPartialResult(Bundle response) {
        // The request is cast through Object, so a MediaCollection that is not a PartialResultSink
        // throws ClassCastException here, and nothing catches it.
        OnDeviceSessionBase.forwardPartialResult((PartialResultSink) (Object) this.request, response);
   }

   @Override
   public final void onResult(Bundle response) {
         // Parsing happens before the try, so a bundle whose "response" section cannot be read
         // throws to the caller rather than being logged.
         ImageDescriptionInfo fakeSanitizedResponse = ((BundleReaders) ImageDescriptionInfo.READER).readDetailSection(response, "response");
         try {
            if (this.resultCallback != null) {
               this.resultCallback.onResult(fakeSanitizedResponse);
            } else {
               this.streamCallback.getClass();
               this.streamCallback.onResult(fakeSanitizedResponse);
            }
         } catch (RuntimeException e) {
            LogHelper.logFailure(ImageDescriptionService2.logger.atSevere(), "Failed to call onImageDescriptionSuccess", '\u018e', e);
         }
   }
}
