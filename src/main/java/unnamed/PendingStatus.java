package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** The result of connecting to a Play services API: status code, resolution intent and message. */
public final class PendingStatus extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(11);
    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public PendingStatus(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    /** A result with only a status code, written with version 1. */
    public PendingStatus(int statusCode) {
        this(1, statusCode, null, null);
    }

    /** Status code 0 is success. */
    public final boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, this.versionCode);
        ParcelHelper.writeInt(parcel, 2, this.statusCode);
        ParcelHelper.writeParcelable(parcel, 3, this.resolution, flags);
        ParcelHelper.writeString(parcel, 4, this.message);
        ParcelHelper.endHeader(parcel, header);
    }
}
