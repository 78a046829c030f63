/*
 * Six telemetry settings (a proxy config, two flags, two int arrays and a count) are written into
 * a Parcel as numbered fields framed by a header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Telemetry settings of one Play services connection. */
public final class ConnectionParams extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(16);
    public final ProxyConfig proxyConfig;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final int[] methodsAllowed;
    public final int count;
    public final int[] methodsDisallowed;

    /**
     * Keeps the caller's arrays themselves, not copies, so changing them later also changes what
     * writeToParcel writes.
     */
    public ConnectionParams(ProxyConfig proxyConfig, boolean primaryFlag, boolean secondaryFlag,
            int[] methodsAllowed, int count, int[] methodsDisallowed) {
        this.proxyConfig = proxyConfig;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.methodsAllowed = methodsAllowed;
        this.count = count;
        this.methodsDisallowed = methodsDisallowed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that endHeader needs to close the frame; each field in
        // between goes under its own id, 1 to 6, and the proxy config is written with the caller's
        // flags.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 1, this.proxyConfig, flags);
        ParcelHelper.writeBoolean(parcel, 2, this.primaryFlag);
        ParcelHelper.writeBoolean(parcel, 3, this.secondaryFlag);
        ParcelHelper.writeIntArray(parcel, 4, this.methodsAllowed);
        ParcelHelper.writeInt(parcel, 5, this.count);
        ParcelHelper.writeIntArray(parcel, 6, this.methodsDisallowed);
        ParcelHelper.endHeader(parcel, header);
    }
}
