package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** The candidate texts of an LLM or info-extraction run and the run's statistics. */
public final class ChatList extends BaseMessage implements AccountSource {
    public static final Parcelable.Creator<ChatList> CREATOR = new Parcelable.Creator<ChatList>() {
        @Override
        public ChatList createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            List candidates = null;
            AccountSettings info = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> candidates = ParcelHelper.readValueList(in, header);
                    case 2 -> info = (AccountSettings) ParcelHelper.readParcelable(in, header,
                            AccountSettings.CREATOR);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new ChatList(candidates, info);
        }

        @Override
        public ChatList[] newArray(int size) {
            return new ChatList[size];
        }
    };
    public final ImmutableList candidates;
    public final AccountSettings info;

    public ChatList(List candidates, AccountSettings info) {
        this.candidates = candidates == null ? null : ImmutableList.copyOf(candidates);
        this.info = info;
    }

    public static final BundleReader FACTORY = new BundleReaders();
    @Override
    public AccountSource withInferenceInfo(AccountSettings info) {
        return new ChatList(candidates, info);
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
        ParcelHelper.writeValueList(parcel, 1, this.candidates);
        ParcelHelper.writeParcelable(parcel, 2, this.info, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
