/*
 * Carries a list of ChatMessage items through a Parcel and into a Bundle. createFromParcel reads
 * fields up to the object's end, keeping field 1 as the items and skipping the rest, while
 * writeToParcel writes the items as field 1 between a header and its end, so both sides must agree
 * on that id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A proofreading request: the messages whose text is proofread. */
public final class ImageGroup extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator<ImageGroup> CREATOR = new Parcelable.Creator<ImageGroup>() {
        @Override
        public ImageGroup createFromParcel(Parcel in) {
            // end is where this object's fields stop; the loop reads each field header and
            // dispatches on its id.
            int end = ParcelHelper.readObjectEnd(in);
            List items = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> items = ParcelHelper.readTypedList(in, header, ChatMessage.CREATOR);
                    // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            // If field 1 never appears, items stays null and the constructor keeps it null.
            return new ImageGroup(items);
        }

        @Override
        public ImageGroup[] newArray(int size) {
            return new ImageGroup[size];
        }
    };

    public final ImmutableList items;

    public ImageGroup(List items) {
        // A null list stays null instead of going to ImmutableList.copyOf.
        this.items = items == null ? null : ImmutableList.copyOf(items);
    }

    @Override
    public int getRequestKind() {
        // Always 0 for this request, and getRole always answers BoolFlag.FALSE.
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
        // Field 1, the id createFromParcel reads items from.
        ParcelHelper.writeTypedList(parcel, 1, this.items);
        ParcelHelper.endHeader(parcel, header);
    }
}
