/*
 * Carries an image description request across process boundaries: the images as an immutable copy,
 * an optional streaming callback, a prefix and a count. Callers can give the callback as an object
 * or as a raw binder, which is turned back into a callback. writeToParcel writes the four parts as
 * numbered fields and sends the callback as its binder, while a Bundle copy leaves the callback
 * out.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An image-description request: the images, the caller's streaming callback, a text the
 * description continues from, and a count.
 */
public final class MediaCollection extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator CREATOR = new ModelCreator(14);
    public final ImmutableList images;
    public final ImageDescriptionStreamingCallback streamingCallback;
    public final String prefix;
    public final int matchCount;

    public MediaCollection(List images, ImageDescriptionStreamingCallback streamingCallback,
            String prefix) {
        this(images, streamingCallback, prefix, 0);
    }

    public MediaCollection(List images, IBinder streamingCallback, String prefix, int matchCount) {
        // A null binder stays a null callback; otherwise asCallback picks the local object or a
        // proxy.
        this(images, streamingCallback == null ? null : asCallback(streamingCallback), prefix,
                matchCount);
    }

    private MediaCollection(List images, ImageDescriptionStreamingCallback streamingCallback,
            String prefix,
            int matchCount) {
        // A null list stays null rather than becoming an empty one.
        this.images = images == null ? null : ImmutableList.copyOf(images);
        this.streamingCallback = streamingCallback;
        this.prefix = prefix;
        this.matchCount = matchCount;
    }

    private static ImageDescriptionStreamingCallback asCallback(IBinder binder) {
        // A binder from this same process hands back the callback object itself, so calls on it
        // skip marshalling; a binder from another process has no local interface and gets wrapped
        // in a proxy.
        IInterface local = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IImageDescriptionStreamingCallback");
        return local instanceof ImageDescriptionStreamingCallback
                ? (ImageDescriptionStreamingCallback) local
                : new ImageDescriptionStreamingCallbackProxy(binder);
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
        // The callback is a binder and can't be marshalled; the saved copy goes without it.
        BundleHelper.saveToBundle(new MediaCollection(images,
                (ImageDescriptionStreamingCallback) null, prefix, matchCount),
                bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeTypedList(parcel, 1, images);
        // The callback goes over as its binder, or as a null binder when there is no callback.
        ParcelHelper.writeIBinder(parcel, 2,
                streamingCallback == null ? null : streamingCallback.asBinder());
        ParcelHelper.writeString(parcel, 3, prefix);
        ParcelHelper.writeInt(parcel, 4, matchCount);
        ParcelHelper.endHeader(parcel, header);
    }
}
