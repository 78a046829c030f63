/*
 * Carries a speech run's recognized texts, its run statistics and its recognition stats across a
 * Parcel as fields 1 to 3; the creator and writeToParcel must keep the same ids. The creator
 * gathers whichever fields it finds, in any order, before building the result, and
 * withInferenceInfo gives a new result rather than changing this one.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** The recognized texts of a speech run, the run's statistics and its recognition stats. */
public final class StreamingResult extends BaseMessage implements AccountSource {
    public static final Parcelable.Creator<StreamingResult> CREATOR = new Parcelable.Creator<StreamingResult>() {
        @Override
        public StreamingResult createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            List results = null;
            AccountSettings info = null;
            Parcelable recognitionStats = null;
            // Reads headered fields until the end position taken from the object header, so fields
            // may come in any order; an id other than 1, 2 or 3 is skipped instead of stopping the
            // read.
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> results = ParcelHelper.readTypedList(in, header, Extra.CREATOR);
                    case 2 -> info = (AccountSettings) ParcelHelper.readParcelable(in, header,
                            AccountSettings.CREATOR);
                    case 3 -> recognitionStats = ParcelHelper.readTypedValue(in, header);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new StreamingResult(results, info, recognitionStats);
        }

        @Override
        public StreamingResult[] newArray(int size) {
            return new StreamingResult[size];
        }
    };
    public final ImmutableList results;
    public final AccountSettings info;
    public final Parcelable recognitionStats;

    public StreamingResult(List results, AccountSettings info, Parcelable recognitionStats) {
        // A null list stays null rather than becoming an empty ImmutableList, so a parcel without
        // field 1 reads back with null results.
        this.results = results == null ? null : ImmutableList.copyOf(results);
        this.info = info;
        this.recognitionStats = recognitionStats;
    }

    public static final BundleReader READER = new BundleReaders();
    @Override
    public AccountSource withInferenceInfo(AccountSettings info) {
        return new StreamingResult(results, info, recognitionStats);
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
        ParcelHelper.writeTypedList(parcel, 1, this.results);
        ParcelHelper.writeParcelable(parcel, 2, this.info, flags);
        ParcelHelper.writeTypedValue(parcel, 3, this.recognitionStats, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
