package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/** A file handed over by descriptor, with its name. */
public final class ImageSource extends BaseMessage {
    public static final Parcelable.Creator<ImageSource> CREATOR = new Parcelable.Creator<ImageSource>() {
        @Override
        public ImageSource createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            ParcelFileDescriptor fileDescriptor = null;
            String name = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> fileDescriptor = ParcelHelper.readParcelable(in, header,
                            ParcelFileDescriptor.CREATOR);
                    case 2 -> name = ParcelHelper.readString(in, header);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new ImageSource(fileDescriptor, name);
        }

        @Override
        public ImageSource[] newArray(int size) {
            return new ImageSource[size];
        }
    };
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
