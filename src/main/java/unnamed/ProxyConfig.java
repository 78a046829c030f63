/*
 * Parcels an object that carries no fields. Writing emits only an empty header, and reading skips
 * every field it finds up to the header's end, so parcels with extra fields still read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Telemetry settings of a Play services connection; nothing here reads them. */
public final class ProxyConfig extends BaseMessage {
    public static final Parcelable.Creator<ProxyConfig> CREATOR = new Parcelable.Creator<ProxyConfig>() {
        @Override
        public ProxyConfig createFromParcel(Parcel in) {
            // end is the position where this object's fields stop, so the loop never reads into
            // what follows.
            int end = ParcelHelper.readObjectEnd(in);
            while (in.dataPosition() < end) {
                ParcelHelper.skipUnknownField(in, in.readInt());
            }
            ParcelHelper.validateEnd(in, end);
            return new ProxyConfig();
        }

        @Override
        public ProxyConfig[] newArray(int size) {
            return new ProxyConfig[size];
        }
    };

    public ProxyConfig() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.endHeader(parcel, header);
    }
}
