/*
 * Carries a rewrite request across a Parcel as one header-bracketed object with field ids 1 to 8,
 * and the CREATOR rebuilds it by reading fields by id until the object's end. The two callbacks
 * travel as binders: writeToParcel sends each one's asBinder, and the reader turns each binder
 * back into a callback, either the local object or a proxy. saveToBundle stores a copy with both
 * callbacks dropped, and getRole hands out the timeout flag.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** A rewrite request: the text, its mode, tone index and the caller's callbacks. */
public final class ChatSession extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator<ChatSession> CREATOR = new Parcelable.Creator<ChatSession>() {
        @Override
        public ChatSession createFromParcel(Parcel in) {
            // readObjectEnd gives the position where this object's data stops, so the loop below
            // reads only this object's fields even when more data follows in the parcel.
            int end = ParcelHelper.readObjectEnd(in);
            // Each field keeps this default when its id is absent; for example, a parcel holding
            // only ids 1 and 3 gives mode 0, timestampOverride 0, and null callbacks, flag and
            // previousText.
            String text = null;
            int mode = 0;
            int index = 0;
            long timestampOverride = 0L;
            IBinder streamingCallback = null;
            BoolFlag timeoutFlag = null;
            String previousText = null;
            IBinder callback = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                // The ids here must match those writeToParcel uses; any id not listed is skipped,
                // so extra fields from another writer don't stop the read.
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> text = ParcelHelper.readString(in, header);
                    case 2 -> mode = ParcelHelper.readInt(in, header);
                    case 3 -> index = ParcelHelper.readInt(in, header);
                    case 4 -> timestampOverride = ParcelHelper.readLong(in, header);
                    case 5 -> streamingCallback = ParcelHelper.readIBinder(in, header);
                    case 6 -> timeoutFlag = (BoolFlag) ParcelHelper.readParcelable(in, header,
                            BoolFlag.CREATOR);
                    case 7 -> previousText = ParcelHelper.readString(in, header);
                    case 8 -> callback = ParcelHelper.readIBinder(in, header);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            ParcelHelper.validateEnd(in, end);
            return new ChatSession(text, mode, index, timestampOverride,
                    streamingCallback == null ? null : asIMagicRewriteStreamingCallback(streamingCallback), timeoutFlag, previousText, callback == null ? null : asTaskStateChangeCallback(callback));
        }

        @Override
        public ChatSession[] newArray(int size) {
            return new ChatSession[size];
        }
    };
    public final String text;
    public final int mode;
    public final int index;
    public final long timestampOverride;
    public final IMagicRewriteStreamingCallback streamingCallback;
    public final BoolFlag timeoutFlag;
    public final String previousText;
    public final TaskStateChangeCallback callback;

    public ChatSession(String text, int mode, int index, long timestampOverride,
            IMagicRewriteStreamingCallback streamingCallback, BoolFlag timeoutFlag,
            String previousText, TaskStateChangeCallback callback) {
        this.text = text;
        this.mode = mode;
        this.index = index;
        this.timestampOverride = timestampOverride;
        this.streamingCallback = streamingCallback;
        this.timeoutFlag = timeoutFlag;
        this.previousText = previousText;
        this.callback = callback;
    }

    @Override
    public int getRequestKind() {
        return 0;
    }

    @Override
    public BoolFlag getRole() {
        // The timeout flag serves as the role, and it is null when the parcel had no field 6.
        return timeoutFlag;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        // Callbacks are binders and can't be marshalled; the saved copy goes without them.
        BundleHelper.saveToBundle(new ChatSession(text, mode, index, timestampOverride, null,
                timeoutFlag, previousText, null), bundle, key);
    }

    private static IMagicRewriteStreamingCallback asIMagicRewriteStreamingCallback(IBinder binder) {
        // queryLocalInterface returns the callback object itself when the binder lives in this
        // process; otherwise calls go through a proxy that wraps the binder.
        IInterface local = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IMagicRewriteStreamingCallback");
        return local instanceof IMagicRewriteStreamingCallback ? (IMagicRewriteStreamingCallback) local : new MagicRewriteStreamingCallbackProxy(binder);
    }

    private static TaskStateChangeCallback asTaskStateChangeCallback(IBinder binder) {
        // Same lookup as above for the task state callback, under its own interface descriptor.
        IInterface local = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.ITaskStateChangeCallback");
        return local instanceof TaskStateChangeCallback ? (TaskStateChangeCallback) local : new TaskStateChangeCallbackProxy(binder);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.text);
        ParcelHelper.writeInt(parcel, 2, this.mode);
        ParcelHelper.writeInt(parcel, 3, this.index);
        ParcelHelper.writeLong(parcel, 4, this.timestampOverride);
        // A null callback is written as a null binder, which the reader keeps as null rather than
        // wrapping.
        ParcelHelper.writeIBinder(parcel, 5,
                this.streamingCallback == null ? null : streamingCallback.asBinder());
        ParcelHelper.writeParcelable(parcel, 6, this.timeoutFlag, flags);
        ParcelHelper.writeString(parcel, 7, this.previousText);
        ParcelHelper.writeIBinder(parcel, 8, this.callback == null ? null : callback.asBinder());
        ParcelHelper.endHeader(parcel, header);
    }
}
