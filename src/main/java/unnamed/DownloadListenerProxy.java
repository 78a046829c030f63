/*
 * Sending side of the deprecated DownloadListener, using the same codes as DownloadListener2Proxy:
 * onStarted is 2, onProgress 3, onError 4 and onComplete 5.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class DownloadListenerProxy extends AbstractProxy implements DownloadListener {
    public DownloadListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IDownloadListener");
    }

    @Override
    public final void onComplete(String str) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        sendTransaction(5, parcel);
    }

    @Override
    public final void onError(String str, String message) {
        // This onError parcel holds only the two strings, whereas DownloadListener2Proxy puts an
        // int between them.
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(message);
        sendTransaction(4, parcel);
    }

    @Override
    public final void onProgress(String str, long j) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeLong(j);
        sendTransaction(3, parcel);
    }

    @Override
    public final void onStarted(String str, long j) {
        // onStarted and onProgress share the same layout, a string then a long, and are told apart
        // only by their code.
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeLong(j);
        sendTransaction(2, parcel);
    }
}
