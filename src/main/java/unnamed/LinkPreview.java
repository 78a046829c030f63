/*
 * A request with no content of its own: it is written as an empty framed object, and reading it
 * skips whatever fields the frame holds before returning a new instance.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A utility-model request. */
public final class LinkPreview extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator<LinkPreview> CREATOR = new Parcelable.Creator<LinkPreview>() {
        @Override
        public LinkPreview createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            // Every field is skipped, so a parcel written with more fields still reads without
            // error.
            while (in.dataPosition() < end) {
                ParcelHelper.skipUnknownField(in, in.readInt());
            }
            // Confirms the read ended exactly at the frame's end.
            ParcelHelper.validateEnd(in, end);
            return new LinkPreview();
        }

        @Override
        public LinkPreview[] newArray(int size) {
            return new LinkPreview[size];
        }
    };

    public LinkPreview() {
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
        // Nothing is written between the header calls, so the frame is empty.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.endHeader(parcel, header);
    }
}
