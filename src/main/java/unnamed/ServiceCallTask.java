package unnamed;

import android.os.RemoteException;

/**
 * Downloads a feature over a connection of the program's own client. The session's download
 * callback hears of the outcome on the client's executor, and the future completes with it.
 * Kind 1 is the only step.
 */
public final class ServiceCallTask implements of {
    private final ServiceConfig client;
    private final ConnectedService connection;
    private final FeatureInfo feature;
    private final DownloadCallback2 callback;

    public ServiceCallTask(ServiceConfig client, ConnectedService connection, FeatureInfo feature,
            DownloadCallback2 callback, int kind) {
        this.client = client;
        this.connection = connection;
        this.feature = feature;
        this.callback = callback;
    }

    @Override
    public final Object a(od completer) throws RemoteException {
        connection.getService().downloadFeatureWithListener2(feature.getFeatureId(), new DownloadListener2Stub() {
            @Override
            public void onStarted(String downloadId, long totalBytes) {
            }

            @Override
            public void onProgress(String downloadId, long downloadedBytes) {
            }

            @Override
            public void onComplete(String downloadId) {
                client.executor.execute(new DispatchRunnable(feature, callback, 3, (byte[]) null));
                completer.c(null);
            }

            @Override
            public void onError(String downloadId, int errorCode, String message) {
                ServiceException failure = new ServiceException(3, errorCode, message, null);
                client.executor.execute(new FailureRunnable(feature, callback, failure, 8, null));
                completer.d(failure);
            }
        });
        return "downloadFeature";
    }
}
