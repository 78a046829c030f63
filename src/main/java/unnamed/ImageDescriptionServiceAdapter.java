/*
 * Routes both image-description calls through ImageDescriptionCallback. The two calls differ only
 * in which callback slot is filled and in the final flag passed to processStreamingRequest.
 */
package unnamed;

final class ImageDescriptionServiceAdapter extends ImageDescriptionServiceStub {
    final ImageDescriptionService2 service;

    public ImageDescriptionServiceAdapter(ImageDescriptionService2 service) {
        this.service = service;
    }

    @Override
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback request) {
        return this.service.requestPreparation(request);
    }

    @Override
    public final CancellationCallback describeImage(MediaCollection request, ImageDescriptionResultCallback callback) {
        // The plain callback fills the first slot and the final flag is false; the request is kept
        // so that partial results can reach it.
        ImageDescriptionCallback streamCallback = new ImageDescriptionCallback(callback, null, request);
        return this.service.processStreamingRequest(request, streamCallback, false);
    }

    @Override
    public final CancellationCallback describeImageWithInfo(MediaCollection request, ImageDescriptionResultWithInfoCallback callback) {
        // The with-info callback fills the second slot and the final flag is true.
        ImageDescriptionCallback streamCallback = new ImageDescriptionCallback(null, callback, request);
        return this.service.processStreamingRequest(request, streamCallback, true);
    }
}
