// Stand-in for Google Play services' Status: the outcome of an API call, with its status code,
// message, the intent that resolves it and the connection result behind it.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

public final class Status implements ReflectedParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), in.readTypedObject(PendingIntent.CREATOR),
                    in.readParcelable(Status.class.getClassLoader(), Parcelable.class));
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;
    private final Parcelable connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent resolution, Parcelable connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is a plain sequence of fields, unlike Play services' Status, a SafeParcelable that
        // writes numbered fields and a version code.
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
        dest.writeTypedObject(resolution, flags);
        dest.writeParcelable(connectionResult, flags);
    }
}
