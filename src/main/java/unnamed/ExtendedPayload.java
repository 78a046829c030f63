/*
 * A custom-model request that crosses process lines. writeToParcel puts each of its fifteen fields
 * under a fixed id between a header and its end mark, while saveToBundle goes through a reduced
 * copy. getRequestKind always answers 0, and getRole always answers BoolFlag.FALSE.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A custom-model request: its images, scale, size, callbacks, clips, payload type, version, four
 * texts and a count.
 */
public final class ExtendedPayload extends BaseMessage implements EntryProvider {
    public static final Parcelable.Creator CREATOR = new ModelCreator(10);
    public final ImmutableList leading;
    public final float scale;
    public final int width;
    public final int height;
    public final IBinder palette;
    public final int flag;
    public final IBinder detection;
    public final ImmutableList previews;
    public final int payloadType;
    public final int versionNumber;
    public final String p1;
    public final String p2;
    public final String p3;
    public final String p4;
    public final int count;

    public ExtendedPayload(List leading, float scale, int width, int height, IBinder palette,
            int flag, IBinder detection, List previews, int payloadType, int versionNumber,
            String p1, String p2, String p3, String p4, int count) {
        // A null list stays null; any other list is handed to ImmutableList.copyOf, and previews
        // is treated the same way.
        this.leading = leading == null ? null : ImmutableList.copyOf(leading);
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.palette = palette;
        this.flag = flag;
        this.detection = detection;
        this.previews = previews == null ? null : ImmutableList.copyOf(previews);
        this.payloadType = payloadType;
        this.versionNumber = versionNumber;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.count = count;
    }

    @Override
    public int getRequestKind() {
        return 0;
    }

    @Override
    public BoolFlag getRole() {
        return BoolFlag.FALSE;
    }

    /**
     * The copy is built through the constructor, so leading passes through copyOf again while
     * previews becomes null.
     */
    @Override
    public void saveToBundle(Bundle bundle, String key) {
        // The binders and descriptors stay behind; the rest is saved.
        BundleHelper.saveToBundle(new ExtendedPayload(leading, scale, width, height, null, flag,
                null, null, payloadType,
                versionNumber, p1, p2, p3, p4, count), bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value from beginHeader is handed to endHeader after the last field, so every field
        // write has to sit between the two calls.
        int header = ParcelHelper.beginHeader(parcel);
        // Ids 1 to 15 follow declaration order. Extra's reader matches fields by id and skips
        // unknown ones; a new field here likewise needs an unused id.
        ParcelHelper.writeTypedList(parcel, 1, this.leading);
        ParcelHelper.writeFloat(parcel, 2, this.scale);
        ParcelHelper.writeInt(parcel, 3, this.width);
        ParcelHelper.writeInt(parcel, 4, this.height);
        // palette and detection are written as binders, so they travel only in the parcel; the
        // bundle copy drops them.
        ParcelHelper.writeIBinder(parcel, 5, this.palette);
        ParcelHelper.writeInt(parcel, 6, this.flag);
        ParcelHelper.writeIBinder(parcel, 7, this.detection);
        ParcelHelper.writeTypedList(parcel, 8, this.previews);
        ParcelHelper.writeInt(parcel, 9, this.payloadType);
        ParcelHelper.writeInt(parcel, 10, this.versionNumber);
        ParcelHelper.writeString(parcel, 11, this.p1);
        ParcelHelper.writeString(parcel, 12, this.p2);
        ParcelHelper.writeString(parcel, 13, this.p3);
        ParcelHelper.writeString(parcel, 14, this.p4);
        ParcelHelper.writeInt(parcel, 15, this.count);
        ParcelHelper.endHeader(parcel, header);
    }
}
