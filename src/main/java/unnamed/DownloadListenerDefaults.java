/*
 * Supplies one shared DownloadListener2Stub whose four callbacks do nothing, for downloads that
 * have no listener of their own.
 */
package unnamed;

/** The listener of a download that nobody listens to. */
final class DownloadListenerDefaults {
    static final DownloadListener2Stub DEFAULT_LISTENER = new DownloadListener2Stub() {
        @Override
        public void onStarted(String featureId, long bytes) {
        }

        @Override
        public void onProgress(String featureId, long bytes) {
        }

        @Override
        public void onError(String featureId, int code, String message) {
        }

        @Override
        public void onComplete(String featureId) {
        }
    };

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private DownloadListenerDefaults() {
    }
}
