package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/** A file handed over by descriptor, with its name. */
public final class ImageSource extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(0);
    public final ParcelFileDescriptor fileDescriptor;
    public final String name;

    public ImageSource(ParcelFileDescriptor fileDescriptor, String name) {
        this.fileDescriptor = fileDescriptor;
        this.name = name;
    }

    /** A descriptor can't be marshalled: the name goes in as a message, the descriptor beside it. */
    public void saveToBundle(Bundle bundle, String key) {
        Bundle data = new Bundle();
        BundleHelper.saveBase(new ImageSource(null, name), data, "message_data");
        data.putParcelable("file_descriptor", fileDescriptor);
        bundle.putBundle(key, data);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 1, this.fileDescriptor, flags);
        ParcelHelper.writeString(parcel, 2, this.name);
        ParcelHelper.endHeader(parcel, header);
    }
}
