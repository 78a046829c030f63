/*
 * A parcelable label with final fields for text, ratio, level and threshold. They are written
 * under ids 1 to 4 and read back by TypedParcelCreator type 3, which passes id 2 as the ratio.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextLabel extends BaseMessage {
    public static final Parcelable.Creator CREATOR;

    public final String text;
    /**
     * Though deprecated, ratio is still written under id 2 and restored from it, and it defaults
     * to 0.0 when a parcel lacks that id.
     */
    @Deprecated
    public final float ratio;
    public final int level;
    public final float threshold;

    static {
        CREATOR = new TypedParcelCreator(3);
    }

    public TextLabel(final String text, final float ratio, final int level, final float threshold) {
        super();
        this.text = text;
        this.ratio = ratio;
        this.level = level;
        this.threshold = threshold;
    }

    public final void writeToParcel(final Parcel parcel, final int n) {
        final String text = this.text;
        final int beginWriteObject = ParcelHelper.beginWriteObject(parcel);
        ParcelHelper.writeString(parcel, 1, text);
        ParcelHelper.writeFloat(parcel, 2, this.ratio);
        ParcelHelper.writeInt(parcel, 3, this.level);
        ParcelHelper.writeFloat(parcel, 4, this.threshold);
        ParcelHelper.endWriteObject(parcel, beginWriteObject);
    }
}
