/*
 * Carries a translation request that has no fields of its own. writeToParcel writes only an empty
 * header pair. CREATOR skips every field it meets up to the object's end, so a parcel from a
 * writer with more fields still reads into a fresh, empty request. Like SmartReplyRequest, it
 * reports request kind 0 and role BoolFlag.FALSE.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A translation request. */
public final class SonnyRequest extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator<SonnyRequest> CREATOR = new Parcelable.Creator<SonnyRequest>() {
        @Override
        public SonnyRequest createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            while (in.dataPosition() < end) {
                // Each header is read and handed straight to skipUnknownField, because no field id
                // is kept.
                ParcelHelper.skipUnknownField(in, in.readInt());
            }
            ParcelHelper.validateEnd(in, end);
            return new SonnyRequest();
        }

        @Override
        public SonnyRequest[] newArray(int size) {
            return new SonnyRequest[size];
        }
    };

    public SonnyRequest() {
    }

    @Override
    public int getRequestKind() {
        return 0;
    }

    @Override
    public BoolFlag getRole() {
        return BoolFlag.FALSE;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        BundleHelper.saveToBundle(this, bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.endHeader(parcel, header);
    }
}
