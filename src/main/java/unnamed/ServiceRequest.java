/*
 * Holds the nine immutable values of one Play services call record and writes them to a Parcel as
 * tagged fields; reading back goes through the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One telemetry record of a Play services call. */
public final class ServiceRequest extends BaseMessage {
    /**
     * The same creator class other messages use, set apart only by the constant it is given here.
     */
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(18);
    public final int frequency;
    public final int linkSpeed;
    public final int deviceClass;
    public final long offline;
    public final long online;
    public final String sessionId;
    public final String callerName;
    public final int disableReason;
    public final int durationInSeconds;

    public ServiceRequest(int frequency, int linkSpeed, int deviceClass, long offline, long online,
            String sessionId, String callerName, int disableReason, int durationInSeconds) {
        this.frequency = frequency;
        this.linkSpeed = linkSpeed;
        this.deviceClass = deviceClass;
        this.offline = offline;
        this.online = online;
        this.sessionId = sessionId;
        this.callerName = callerName;
        this.disableReason = disableReason;
        this.durationInSeconds = durationInSeconds;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a start position that endHeader needs to close the block, so every
        // field write must sit between the two.
        int header = ParcelHelper.beginHeader(parcel);
        // Ids 1 to 9 follow constructor order; changing an id or a field type changes the parcel
        // layout that a reader sees.
        ParcelHelper.writeInt(parcel, 1, this.frequency);
        ParcelHelper.writeInt(parcel, 2, this.linkSpeed);
        ParcelHelper.writeInt(parcel, 3, this.deviceClass);
        ParcelHelper.writeLong(parcel, 4, this.offline);
        ParcelHelper.writeLong(parcel, 5, this.online);
        ParcelHelper.writeString(parcel, 6, this.sessionId);
        ParcelHelper.writeString(parcel, 7, this.callerName);
        ParcelHelper.writeInt(parcel, 8, this.disableReason);
        ParcelHelper.writeInt(parcel, 9, this.durationInSeconds);
        ParcelHelper.endHeader(parcel, header);
    }
}
