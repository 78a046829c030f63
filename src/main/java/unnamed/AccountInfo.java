/*
 * A parcelable request that carries two callback binders between processes. CREATOR reads fields
 * by id into the constructor, and writeToParcel writes the same ids 1 to 8. Binders read from a
 * parcel become callback objects again, reusing a local implementation when the binder lives in
 * this process.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A question-answering request: name and label for the prompt, its kind, callbacks, extra prompt
 * values, suffix and flags.
 */
public final class AccountInfo extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            // The fields are read until the object's end position; a field that is absent keeps
            // its null or 0, and an id above 8 is skipped rather than rejected.
            int end = ParcelHelper.readObjectEnd(in);
            String name = null;
            String label = null;
            int kind = 0;
            IBinder callback = null;
            IBinder streamCallback = null;
            List args = null;
            String suffix = null;
            BoolFlag flags = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (ParcelHelper.getFieldId(header)) {
                    case 1 -> name = ParcelHelper.readString(in, header);
                    case 2 -> label = ParcelHelper.readString(in, header);
                    case 3 -> kind = ParcelHelper.readInt(in, header);
                    case 4 -> callback = ParcelHelper.readIBinder(in, header);
                    case 5 -> streamCallback = ParcelHelper.readIBinder(in, header);
                    case 6 -> args = ParcelHelper.readValueList(in, header);
                    case 7 -> suffix = ParcelHelper.readString(in, header);
                    case 8 -> flags = (BoolFlag) ParcelHelper.readParcelable(in, header,
                            BoolFlag.CREATOR);
                    default -> ParcelHelper.skipUnknownField(in, header);
                }
            }
            // Checks that reading stopped exactly at the end that readObjectEnd gave.
            ParcelHelper.validateEnd(in, end);
            // A null binder yields a null callback, so a request saved by saveToBundle comes back
            // without callbacks.
            return new AccountInfo(name, label, kind,
                    callback == null ? null : asTaskStateChangeCallback(callback),
                    streamCallback == null ? null : asQuestionToAnswerStreamingCallback(streamCallback), args, suffix, flags);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
    public final String name;
    public final String label;
    public final int kind;
    public final TaskStateChangeCallback callback;
    public final QuestionToAnswerStreamingCallback streamCallback;
    public final dly args;
    public final String suffix;
    public final BoolFlag flags;

    public AccountInfo(String name, String label, int kind, TaskStateChangeCallback callback,
            QuestionToAnswerStreamingCallback streamCallback, List args, String suffix,
            BoolFlag flags) {
        this.name = name;
        this.label = label;
        this.kind = kind;
        this.callback = callback;
        this.streamCallback = streamCallback;
        // A null list stays null; any other list is wrapped by dly.o.
        this.args = args == null ? null : dly.o(args);
        this.suffix = suffix;
        this.flags = flags;
    }

    @Override
    public int getRequestKind() {
        // Always 0 for this request type.
        return 0;
    }

    @Override
    public BoolFlag getRole() {
        return flags;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        // Callbacks are binders and can't be marshalled; the saved copy goes without them.
        BundleHelper.saveToBundle(new AccountInfo(name, label, kind, null, null, args, suffix,
                flags), bundle, key);
    }

    private static TaskStateChangeCallback asTaskStateChangeCallback(IBinder binder) {
        // In the same process the binder returns its local object, which is used directly; across
        // processes a proxy forwards the calls over the binder.
        IInterface local = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.ITaskStateChangeCallback");
        return local instanceof TaskStateChangeCallback ? (TaskStateChangeCallback) local : new TaskStateChangeCallbackProxy(binder);
    }

    private static QuestionToAnswerStreamingCallback asQuestionToAnswerStreamingCallback(IBinder binder) {
        IInterface local = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IQuestionToAnswerStreamingCallback");
        return local instanceof QuestionToAnswerStreamingCallback ? (QuestionToAnswerStreamingCallback) local : new QuestionToAnswerStreamingCallbackProxy(binder);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.name);
        ParcelHelper.writeString(parcel, 2, this.label);
        ParcelHelper.writeInt(parcel, 3, this.kind);
        // Each callback goes out as its binder, and a null callback as a null binder, which
        // CREATOR reads back as null.
        ParcelHelper.writeIBinder(parcel, 4, this.callback == null ? null : callback.asBinder());
        ParcelHelper.writeIBinder(parcel, 5,
                this.streamCallback == null ? null : streamCallback.asBinder());
        ParcelHelper.writeValueList(parcel, 6, this.args);
        ParcelHelper.writeString(parcel, 7, this.suffix);
        ParcelHelper.writeParcelable(parcel, 8, this.flags, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
