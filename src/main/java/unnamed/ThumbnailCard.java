/*
 * Carries only the statistics of an OCR run, as field 1 of a parcelable message that can also be
 * saved into a Bundle. The creator reads fields until the object's end and keeps field 1.
 * withInferenceInfo returns a new card rather than changing this one, so a card's info, a final
 * field, never changes after construction.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The result of an OCR run: the run's statistics. */
public final class ThumbnailCard extends BaseMessage implements AccountSource {
    public static final Parcelable.Creator<ThumbnailCard> CREATOR = new Parcelable.Creator<ThumbnailCard>() {
        @Override
        public ThumbnailCard createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            // Stays null when the parcel has no field 1, and the card is then built with null
            // info.
            AccountSettings info = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> info = (AccountSettings) ParcelHelper.readParcelable(in, header,
                            AccountSettings.CREATOR);
                    // Other field ids are skipped by their headers, so a parcel written with more
                    // fields still reads.
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new ThumbnailCard(info);
        }

        @Override
        public ThumbnailCard[] newArray(int size) {
            return new ThumbnailCard[size];
        }
    };
    public final AccountSettings info;

    public ThumbnailCard(AccountSettings info) {
        this.info = info;
    }

    @Override
    public AccountSource withInferenceInfo(AccountSettings info) {
        return new ThumbnailCard(info);
    }

    @Override
    public AccountSettings getInferenceInfo() {
        return info;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        BundleHelper.saveToBundle(this, bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 1, this.info, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
