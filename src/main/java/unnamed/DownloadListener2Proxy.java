/*
 * Sending side of DownloadListener2: each call writes its arguments in declaration order and sends
 * them under a fixed code, with onStarted as 2, onProgress as 3, onError as 4 and onComplete as 5.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class DownloadListener2Proxy extends AbstractProxy implements DownloadListener2 {

    public DownloadListener2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.IDownloadListener2");
    }

    @Override
    public final void onComplete(String str) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        sendTransaction(5, parcel);
    }

    @Override
    public final void onError(String str, int i, String message) {
        // For example, onError("a", 7, "m") sends code 4 with the string a, the int 7 and the
        // string m, and DownloadListener2Stub reads them back in that order.
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeInt(i);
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
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeLong(j);

        sendTransaction(2, parcel);
    }
}
