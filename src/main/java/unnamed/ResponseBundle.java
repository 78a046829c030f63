/*
 * Bundles a connection's extras, feature list, version code and connection parameters for
 * parceling. writeToParcel frames them in a header with field ids 1 to 4, which a reader must
 * match.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a Play services connection reports: extras, available features, version and telemetry
 * settings.
 */
public final class ResponseBundle extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(15);
    public final Bundle extras;
    public final NamedFeature[] availableFeatures;
    public final int versionCode;
    public final ConnectionParams connectionParams;

    public ResponseBundle(Bundle extras, NamedFeature[] availableFeatures, int versionCode,
            ConnectionParams connectionParams) {
        this.extras = extras;
        this.availableFeatures = availableFeatures;
        this.versionCode = versionCode;
        this.connectionParams = connectionParams;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        // Each id tags its value in the parcel, so renumbering changes how existing readers match
        // fields.
        ParcelHelper.writeBundle(parcel, 1, this.extras);
        ParcelHelper.writeTypedArray(parcel, 2, this.availableFeatures, flags);
        ParcelHelper.writeInt(parcel, 3, this.versionCode);
        ParcelHelper.writeParcelable(parcel, 4, this.connectionParams, flags);
        // endHeader must follow all writes so the header spans every field.
        ParcelHelper.endHeader(parcel, header);
    }
}
