/*
 * Adapts a legacy download listener to the newer callback interface by forwarding each download
 * event unchanged to the wrapped listener.
 */
package unnamed;

import android.os.IBinder;

public final class LegacyDownloadCallbackAdapter implements DownloadListener2 {
  private final DownloadListener delegate;

  public LegacyDownloadCallbackAdapter(DownloadListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public final IBinder asBinder() {
    // The adapter has no binder of its own, so a call here throws instead of returning one.
    throw new IllegalStateException("asBinder should not be called on the Adapter class");
  }

  @Override
  public final void onComplete(String downloadId) {
    delegate.onComplete(downloadId);
  }

  @Override
  public final void onError(String downloadId, int reason, String message) {
    // The reason code is not forwarded.
    delegate.onError(downloadId, message);
  }

  @Override
  public final void onProgress(String downloadId, long totalWritten) {
    delegate.onProgress(downloadId, totalWritten);
  }

  @Override
  public final void onStarted(String downloadId, long totalBytes) {
    delegate.onStarted(downloadId, totalBytes);
  }
}
