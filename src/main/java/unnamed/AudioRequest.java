/*
 * A parcelable speech request that writes its six fields under ids 1 to 6 and reads them back in
 * any order. It can also be saved into a Bundle, with its audio descriptor stored under a separate
 * key.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/**
 * A speech request: the audio to recognize (a descriptor or its bytes), whether results stream, the
 * languages to transcribe from and to, and the path of a local context.
 */
public final class AudioRequest extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator<AudioRequest> CREATOR = new Parcelable.Creator<AudioRequest>() {
        @Override
        public AudioRequest createFromParcel(Parcel in) {
            // The loop reads only up to the end recorded for this object, so it stops at this
            // object's fields.
            int end = ParcelHelper.readObjectEnd(in);
            // Fields missing from the parcel keep these defaults; a parcel holding only field 2
            // set to true yields streaming true and every other field null.
            ParcelFileDescriptor audioFd = null;
            boolean streaming = false;
            String sourceLanguage = null;
            String targetLanguage = null;
            String localContextPath = null;
            byte[] audioBytes = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> audioFd = ParcelHelper.readParcelable(in, header,
                            ParcelFileDescriptor.CREATOR);
                    case 2 -> streaming = ParcelHelper.readBoolean(in, header);
                    case 3 -> sourceLanguage = ParcelHelper.readString(in, header);
                    case 4 -> targetLanguage = ParcelHelper.readString(in, header);
                    case 5 -> localContextPath = ParcelHelper.readString(in, header);
                    case 6 -> audioBytes = ParcelHelper.readByteArray(in, header);
                    // Unknown ids are skipped using their header, so extra fields do not break
                    // reading.
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            // Checks that reading stopped exactly at the recorded end.
            ParcelHelper.validateEnd(in, end);
            return new AudioRequest(audioFd, streaming, sourceLanguage, targetLanguage,
                    localContextPath, audioBytes);
        }

        @Override
        public AudioRequest[] newArray(int size) {
            return new AudioRequest[size];
        }
    };
    public final ParcelFileDescriptor audioFileDescriptor;
    public final boolean streaming;
    public final String sourceLanguage;
    public final String targetLanguage;
    public final String localContextPath;
    public final byte[] audioBytes;

    public AudioRequest(ParcelFileDescriptor audioFileDescriptor, boolean streaming,
            String sourceLanguage, String targetLanguage, String localContextPath, byte[] audioBytes) {
        this.audioFileDescriptor = audioFileDescriptor;
        this.streaming = streaming;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.localContextPath = localContextPath;
        this.audioBytes = audioBytes;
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
        ParcelFileDescriptor audio = audioFileDescriptor;
        // With key "req" the descriptor goes under "req_audio"; readers must look there, since the
        // copy saved below carries none.
        bundle.putParcelable(key + "_audio", audio);
        // A copy with the descriptor set to null is saved under the key itself; all other fields
        // pass through unchanged.
        BundleHelper.saveToBundle(new AudioRequest(null, streaming, sourceLanguage, targetLanguage,
                localContextPath, audioBytes), bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field ids here must match the reader's switch; endHeader closes the object opened
        // here, and the reader's object end relies on it.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 1, this.audioFileDescriptor, flags);
        ParcelHelper.writeBoolean(parcel, 2, this.streaming);
        ParcelHelper.writeString(parcel, 3, this.sourceLanguage);
        ParcelHelper.writeString(parcel, 4, this.targetLanguage);
        ParcelHelper.writeString(parcel, 5, this.localContextPath);
        ParcelHelper.writeByteArray(parcel, 6, this.audioBytes);
        ParcelHelper.endHeader(parcel, header);
    }
}
