package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

// Bundle reader factory — delegates to CommonUtils.getParcelableFromBundle
public final class BundleReaders implements BundleReader {
    /**
     * Each reader looks up key through the matching type's CREATOR.
     */
    public ItemsWithScale readItemsWithScale(Bundle bundle, String key) {
        return (ItemsWithScale) CommonUtils.getParcelableFromBundle(bundle, key, ItemsWithScale.CREATOR);
    }

    public StreamingResult readStreamingResult(Bundle bundle, String key) {
        return (StreamingResult) CommonUtils.getParcelableFromBundle(bundle, key, StreamingResult.CREATOR);
    }

    public ChatGroup readChatGroup(Bundle bundle, String key) {
        return (ChatGroup) CommonUtils.getParcelableFromBundle(bundle, key, ChatGroup.CREATOR);
    }

    public ThumbnailItem readThumbnailItem(Bundle bundle, String key) {
        // The bitmap is stored under its own key, bitmapKey(key), and is read after the
        // parcelable; a missing bitmap entry leaves the field null.
        ThumbnailItem item = (ThumbnailItem) CommonUtils.getParcelableFromBundle(bundle, key, ThumbnailItem.CREATOR);
        item.bitmap = bundle.getParcelable(ThumbnailItem.bitmapKey(key), Bitmap.class);
        return item;
    }

    public DetailSection readDetailSection(Bundle bundle, String key) {
        return (DetailSection) CommonUtils.getParcelableFromBundle(bundle, key, DetailSection.CREATOR);
    }
}
