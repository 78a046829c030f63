/*
 * Binder listener with four calls that each take a string first; onError also carries an int.
 */
package unnamed;

import android.os.IInterface;

public interface DownloadListener2 extends IInterface {
    void onComplete(String str);

    void onError(String str, int i, String message);

    void onProgress(String str, long j);

    void onStarted(String str, long j);
}
