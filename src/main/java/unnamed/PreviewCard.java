/*
 * A parcelable message with no fields: writing puts only an empty object header, and reading skips
 * every field up to the object's end. A parcel that carries fields therefore still yields an empty
 * instance, and reading stays aligned with whatever follows.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An OCR request. */
public final class PreviewCard extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator<PreviewCard> CREATOR = new Parcelable.Creator<PreviewCard>() {
        @Override
        public PreviewCard createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            // Each field starts with an int header, which skipUnknownField uses to step past that
            // field.
            while (in.dataPosition() < end) {
                ParcelHelper.skipUnknownField(in, in.readInt());
            }
            // Checks that reading stopped exactly at the object's end.
            ParcelHelper.validateEnd(in, end);
            return new PreviewCard();
        }

        @Override
        public PreviewCard[] newArray(int size) {
            return new PreviewCard[size];
        }
    };

    public PreviewCard() {
    }

    @Override
    public int getRequestKind() {
        // Kind 0 and role FALSE are fixed, since the message carries no data to vary them.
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
