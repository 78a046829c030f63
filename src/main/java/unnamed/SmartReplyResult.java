/*
 * Carries the suggested replies and the inference info through a Parcel as tagged fields: replies
 * as a typed list of Extra under id 1, and info as a nested AccountSettings under id 2. CREATOR
 * loops over field headers until the object's end, so either field may be missing and then stays
 * null. Because the fields are final, withInferenceInfo returns a new result with the same replies
 * and the given info instead of changing this one. getInferenceInfo reads that info back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** The suggested replies of a smart-reply request and the run's statistics. */
public final class SmartReplyResult extends BaseMessage implements AccountSource {
    public static final Parcelable.Creator<SmartReplyResult> CREATOR = new Parcelable.Creator<SmartReplyResult>() {
        @Override
        public SmartReplyResult createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            List replies = null;
            AccountSettings info = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    // Each reply is rebuilt with Extra.CREATOR, the reverse of writeTypedList on
                    // the write side.
                    case 1 -> replies = ParcelHelper.readTypedList(in, header, Extra.CREATOR);
                    case 2 -> info = (AccountSettings) ParcelHelper.readParcelable(in, header,
                            AccountSettings.CREATOR);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new SmartReplyResult(replies, info);
        }

        @Override
        public SmartReplyResult[] newArray(int size) {
            return new SmartReplyResult[size];
        }
    };
    public final ImmutableList replies;
    public final AccountSettings info;

    public SmartReplyResult(List replies, AccountSettings info) {
        // A null list stays null, so replies is null after a parcel round trip when field 1 was
        // absent.
        this.replies = replies == null ? null : ImmutableList.copyOf(replies);
        this.info = info;
    }

    @Override
    public AccountSource withInferenceInfo(AccountSettings info) {
        return new SmartReplyResult(replies, info);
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
        ParcelHelper.writeTypedList(parcel, 1, this.replies);
        // flags is passed on, so the nested AccountSettings is written with the same parcel flags
        // as this object.
        ParcelHelper.writeParcelable(parcel, 2, this.info, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
