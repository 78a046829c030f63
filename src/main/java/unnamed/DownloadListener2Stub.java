/*
 * Receiving side of DownloadListener2: handleTransaction maps codes 2 to 5 onto onStarted,
 * onProgress, onError and onComplete, and reads each call's arguments in the order the proxy
 * writes them.
 */
package unnamed;

import android.os.Parcel;

public abstract class DownloadListener2Stub extends AbstractStub implements DownloadListener2 {

    public DownloadListener2Stub() {
        super("com.google.android.apps.aicore.aidl.IDownloadListener2");
    }

    @Override
    protected final boolean handleTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        // Any code other than 2 to 5 returns false.
                        return false;
                    }
                    String readString = parcel.readString();

                    // Each branch reads all of its arguments before enforceNoDataAvail runs, and
                    // only then calls the listener method.
                    ParcelUtil.enforceNoDataAvail(parcel);
                    onComplete(readString);
                } else {
                    String readString = parcel.readString();
                    // The int sits between the two strings, so reading them out of order would
                    // assign every field wrongly.
                    int readInt = parcel.readInt();
                    String message = parcel.readString();

                    ParcelUtil.enforceNoDataAvail(parcel);
                    onError(readString, readInt, message);
                }
            } else {
                String readString = parcel.readString();
                long readLong = parcel.readLong();

                ParcelUtil.enforceNoDataAvail(parcel);
                onProgress(readString, readLong);
            }
        } else {
            String readString = parcel.readString();
            long readLong = parcel.readLong();

            ParcelUtil.enforceNoDataAvail(parcel);

            onStarted(readString, readLong);
        }
        return true;
    }
}
