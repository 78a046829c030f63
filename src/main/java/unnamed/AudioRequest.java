package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/** A speech request: the audio to recognize and whether results stream. */
public final class AudioRequest extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator<AudioRequest> CREATOR = new Parcelable.Creator<AudioRequest>() {
        @Override
        public AudioRequest createFromParcel(Parcel in) {
            int end = ParcelHelper.readObjectEnd(in);
            ParcelFileDescriptor audioFd = null;
            boolean streaming = false;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> audioFd = ParcelHelper.readParcelable(in, header,
                            ParcelFileDescriptor.CREATOR);
                    case 2 -> streaming = ParcelHelper.readBoolean(in, header);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new AudioRequest(audioFd, streaming);
        }

        @Override
        public AudioRequest[] newArray(int size) {
            return new AudioRequest[size];
        }
    };
    public final ParcelFileDescriptor audioFd;
    public final boolean streaming;

    public AudioRequest(ParcelFileDescriptor audioFd, boolean streaming) {
        this.audioFd = audioFd;
        this.streaming = streaming;
    }

    @Override
    public int getRequestKind() {
        return 0;
    }

    @Override
    public BoolFlag getRole() {
        return BoolFlag.FALSE;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        // The audio descriptor cannot be marshalled, so it travels beside the message.
        ParcelFileDescriptor audio = audioFd;
        bundle.putParcelable(key + "_audio", audio);
        BundleHelper.saveToBundle(new AudioRequest(null, streaming), bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 1, this.audioFd, flags);
        ParcelHelper.writeBoolean(parcel, 2, this.streaming);
        ParcelHelper.endHeader(parcel, header);
    }
}
