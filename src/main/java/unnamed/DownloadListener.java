/*
 * Deprecated binder listener with four calls keyed by a string; unlike DownloadListener2, its
 * onError has no int argument.
 */
package unnamed;

import android.os.IInterface;

@Deprecated
public interface DownloadListener extends IInterface {
    void onComplete(String str);

    void onError(String str, String message);

    void onProgress(String str, long j);

    void onStarted(String str, long j);
}
