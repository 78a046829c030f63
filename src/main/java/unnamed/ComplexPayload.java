/*
 * Carries an info-extraction request across a Parcel as fields 1 to 11 of one object. The
 * constructor takes the two callbacks as raw binders and resolves each one to the local object
 * when it lives in this process, or to a proxy otherwise. writeToParcel turns them back into
 * binders, and saveToBundle stores a copy with both callbacks left out.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An info-extraction request: images with captions, the image size, the caller's streaming and
 * state callbacks, a prompt suffix, optional target height and number, its flag and the prompt
 * templates' captions. Fields 8 and 9 are optional: absent, they stay null.
 */
public final class ComplexPayload extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator CREATOR = new ModelCreator(20);
    public final ImmutableList thumbnails;
    public final int width;
    public final IInfoExtractionStreamingCallback streamingCallback;
    public final int height;
    public final int flag;
    public final TaskStateChangeCallback stateCallback;
    public final String suffix;
    public final Float targetHeight;
    public final Integer number;
    public final BoolFlag flags;
    public final ImmutableList captions;

    public ComplexPayload(List thumbnails, int width, IBinder streamingCallback, int height, int flag,
            IBinder stateCallback, String suffix, Float targetHeight, Integer number,
                    BoolFlag flags, List captions) {
        // Null lists stay null instead of reaching ImmutableList.copyOf; the same holds for
        // captions below.
        this.thumbnails = thumbnails == null ? null : ImmutableList.copyOf(thumbnails);
        this.width = width;
        if (streamingCallback == null) {
            this.streamingCallback = null;
        } else {
            // A binder from this process yields its own callback object; a remote one is wrapped
            // in a proxy that forwards calls.
            IInterface local = streamingCallback.queryLocalInterface("com.google.android.apps.aicore.aidl.IInfoExtractionStreamingCallback");
            this.streamingCallback = local instanceof IInfoExtractionStreamingCallback
                    ? (IInfoExtractionStreamingCallback) local
                    : new InfoExtractionStreamingCallbackProxy(streamingCallback);
        }
        this.height = height;
        this.flag = flag;
        if (stateCallback == null) {
            this.stateCallback = null;
        } else {
            // Same resolution for the state callback, under its own interface descriptor.
            IInterface local = stateCallback.queryLocalInterface("com.google.android.apps.aicore.aidl.ITaskStateChangeCallback");
            this.stateCallback = local instanceof TaskStateChangeCallback
                    ? (TaskStateChangeCallback) local
                    : new TaskStateChangeCallbackProxy(stateCallback);
        }
        this.suffix = suffix;
        this.targetHeight = targetHeight;
        this.number = number;
        this.flags = flags;
        this.captions = captions == null ? null : ImmutableList.copyOf(captions);
    }

    @Override
    public int getRequestKind() {
        return 0;
    }

    @Override
    public BoolFlag getRole() {
        // The flag object serves as the role and may be null.
        return flags;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        // The callbacks are binders and can't be marshalled; the saved copy goes without them.
        BundleHelper.saveToBundle(new ComplexPayload(thumbnails, width, null, height, flag, null,
                suffix, targetHeight,
                number, flags, captions), bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeTypedList(parcel, 1, thumbnails);
        ParcelHelper.writeInt(parcel, 2, width);
        // A null callback goes out as a null binder.
        ParcelHelper.writeIBinder(parcel, 3,
                streamingCallback == null ? null : streamingCallback.asBinder());
        ParcelHelper.writeInt(parcel, 4, height);
        ParcelHelper.writeInt(parcel, 5, flag);
        ParcelHelper.writeIBinder(parcel, 6, stateCallback == null ? null : stateCallback.asBinder());
        ParcelHelper.writeString(parcel, 7, suffix);
        // Fields 8 and 9 are written only when set, so the ids in a parcel can skip; for example,
        // with no targetHeight and number 3 the ids run 1 to 7, then 9, 10, 11.
        if (targetHeight != null) {
            ParcelHelper.writeFloat(parcel, 8, targetHeight);
        }
        if (number != null) {
            ParcelHelper.writeInt(parcel, 9, number);
        }
        // Inside this method the parameter flags hides the field, so the flag object is reached as
        // this.flags and the int is passed on beside it.
        ParcelHelper.writeParcelable(parcel, 10, this.flags, flags);
        ParcelHelper.writeTypedList(parcel, 11, captions);
        ParcelHelper.endHeader(parcel, header);
    }
}
