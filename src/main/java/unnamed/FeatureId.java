/*
 * An immutable feature identity that crosses the binder as a Parcelable. writeToParcel writes six
 * fields tagged 1 to 6 inside a header. CREATOR reads them back by tag, so the tags on both sides
 * must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Identifies one AI feature across the binder: its name, model, type, variant, id and version. */
public final class FeatureId extends BaseMessage {
    public static final Parcelable.Creator<FeatureId> CREATOR = new Parcelable.Creator<FeatureId>() {
        @Override
        public FeatureId createFromParcel(Parcel in) {
            // end is where this object's bytes stop; the loop reads field headers until the parcel
            // position reaches it.
            int end = ParcelHelper.readObjectEnd(in);
            // Fields absent from the parcel keep these defaults, null for strings and 0 for
            // numbers.
            String name = null;
            String modelName = null;
            int type = 0;
            int variant = 0;
            int id = 0;
            int versionId = 0;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                // Fields are matched by their tag, not their position, so they may arrive in any
                // order.
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> name = ParcelHelper.readString(in, header);
                    case 2 -> modelName = ParcelHelper.readString(in, header);
                    case 3 -> type = ParcelHelper.readInt(in, header);
                    case 4 -> variant = ParcelHelper.readInt(in, header);
                    case 5 -> id = ParcelHelper.readInt(in, header);
                    case 6 -> versionId = ParcelHelper.readInt(in, header);
                    // Unknown tags are skipped rather than rejected, so a parcel carrying extra
                    // fields still yields a FeatureId from the six known ones.
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            // Checks that reading finished at the recorded end.
            ParcelHelper.validateEnd(in, end);
            return new FeatureId(name, modelName, type, variant, id, versionId);
        }

        @Override
        public FeatureId[] newArray(int size) {
            return new FeatureId[size];
        }
    };

    public final String name;
    public final String modelName;
    public final int type;
    public final int variant;
    public final int id;
    public final int versionId;

    public FeatureId(String name, String modelName, int type, int variant, int id, int versionId) {
        this.name = name;
        this.modelName = modelName;
        this.type = type;
        this.variant = variant;
        this.id = id;
        this.versionId = versionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header returned here is passed to endHeader, which closes the object's extent once
        // all six fields are written.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, name);
        ParcelHelper.writeString(parcel, 2, modelName);
        ParcelHelper.writeInt(parcel, 3, type);
        ParcelHelper.writeInt(parcel, 4, variant);
        ParcelHelper.writeInt(parcel, 5, id);
        ParcelHelper.writeInt(parcel, 6, versionId);
        ParcelHelper.endHeader(parcel, header);
    }
}
