/*
 * A parcelable holding a text, count, type and score, written under field ids 1 to 4 and rebuilt
 * through the shared TypedParcelCreator with kind 19.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A scored text with its count and type. */
public final class Badge extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(19);
    public final String text;
    public final int count;
    public final int type;
    public final float score;

    public Badge(String text, int count, int type, float score) {
        this.text = text;
        this.count = count;
        this.type = type;
        this.score = score;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The ids and order must match what TypedParcelCreator kind 19 expects; endHeader closes
        // the object begun here.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.text);
        ParcelHelper.writeInt(parcel, 2, this.count);
        ParcelHelper.writeInt(parcel, 3, this.type);
        ParcelHelper.writeFloat(parcel, 4, this.score);
        ParcelHelper.endHeader(parcel, header);
    }
}
