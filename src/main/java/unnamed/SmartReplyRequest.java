/*
 * Carries a smart-reply request through a Parcel as tagged fields: writeToParcel writes the
 * messages under id 1 and the mode under id 2, between beginHeader and endHeader. CREATOR reads
 * headers back until the object's recorded end and picks each field by its id. The constructor
 * copies the message list into an ImmutableList, so later changes to the caller's list don't show
 * here. getRequestKind and getRole give fixed answers, 0 and BoolFlag.FALSE.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** A smart-reply request: the conversation messages and the reply mode. */
public final class SmartReplyRequest extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator<SmartReplyRequest> CREATOR = new Parcelable.Creator<SmartReplyRequest>() {
        @Override
        public SmartReplyRequest createFromParcel(Parcel in) {
            // The loop reads one header per field until end, so fields may come in any order, and
            // a missing field keeps its start value: a null list or mode 0.
            int end = ParcelHelper.readObjectEnd(in);
            List messages = null;
            int mode = 0;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> messages = ParcelHelper.readValueList(in, header);
                    case 2 -> mode = ParcelHelper.readInt(in, header);
                    // An unknown field id is skipped, not rejected, so a parcel written with extra
                    // fields still reads.
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new SmartReplyRequest(messages, mode);
        }

        @Override
        public SmartReplyRequest[] newArray(int size) {
            return new SmartReplyRequest[size];
        }
    };
    public final ImmutableList messages;
    public final int mode;

    public SmartReplyRequest(List messages, int mode) {
        // A null list stays null instead of becoming empty, so readers of messages must allow for
        // null.
        this.messages = messages == null ? null : ImmutableList.copyOf(messages);
        this.mode = mode;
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
        ParcelHelper.writeValueList(parcel, 1, this.messages);
        ParcelHelper.writeInt(parcel, 2, this.mode);
        ParcelHelper.endHeader(parcel, header);
    }
}
