/*
 * CREATOR reads candidates, inference info and batches by field ids 1 to 3, skipping unknown ids,
 * and writeToParcel writes them by the same ids. Both lists are copied to immutable lists and
 * every field is final, so withInferenceInfo returns a new object with the info replaced. An
 * ordinary run fills candidates and info; fromBatches fills only batches. saveToBundle marshals
 * the whole object.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The candidate texts of an LLM or info-extraction run and the run's statistics; a batch run gives
 * one section of candidates per batch input instead.
 */
public final class ChatList extends BaseMessage implements AccountSource {
    public static final Parcelable.Creator<ChatList> CREATOR = new Parcelable.Creator<ChatList>() {
        @Override
        public ChatList createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            List candidates = null;
            AccountSettings info = null;
            List batches = null;
            // Fields not present stay null, so a parcel with only field 3 reads back as a batch
            // result.
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> candidates = ParcelHelper.readValueList(in, header);
                    case 2 -> info = (AccountSettings) ParcelHelper.readParcelable(in, header,
                            AccountSettings.CREATOR);
                    case 3 -> batches = ParcelHelper.readValueList(in, header);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new ChatList(candidates, info, batches);
        }

        @Override
        public ChatList[] newArray(int size) {
            return new ChatList[size];
        }
    };
    public final ImmutableList candidates;
    public final AccountSettings info;
    public final ImmutableList batches;

    public ChatList(List candidates, AccountSettings info) {
        // Leaves batches null, the form of an ordinary run.
        this(candidates, info, null);
    }

    public ChatList(List candidates, AccountSettings info, List batches) {
        // Null lists stay null rather than empty; fromBatches relies on this to leave candidates
        // absent.
        this.candidates = candidates == null ? null : ImmutableList.copyOf(candidates);
        this.info = info;
        this.batches = batches == null ? null : ImmutableList.copyOf(batches);
    }

    /** The result of a batch run: one ChatSection per batch input. */
    public static ChatList fromBatches(List batches) {
        return new ChatList(null, null, batches);
    }

    public static final BundleReader FACTORY = new BundleReaders();
    @Override
    public AccountSource withInferenceInfo(AccountSettings info) {
        // Fields are final, so new info means a new object; the lists are passed to the
        // constructor again along with the new info.
        return new ChatList(candidates, info, batches);
    }

    @Override
    public AccountSettings getInferenceInfo() {
        return info;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        // Unlike ChatConstants, nothing is stripped first: the object is saved whole.
        BundleHelper.saveToBundle(this, bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeValueList(parcel, 1, this.candidates);
        ParcelHelper.writeParcelable(parcel, 2, this.info, flags);
        ParcelHelper.writeValueList(parcel, 3, this.batches);
        ParcelHelper.endHeader(parcel, header);
    }
}
