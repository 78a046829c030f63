/*
 * Decodes parcelables stored in a Bundle under a key: each method passes the matching type's
 * CREATOR to CommonUtils.getParcelableFromBundle and casts the result. The class holds no fields,
 * so the separate FACTORY instances created by the message types all behave the same.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

// Bundle reader factory — delegates to CommonUtils.getParcelableFromBundle
public final class BundleReaders implements BundleReader {
    public ItemsWithScale readItemsWithScale(Bundle bundle, String key) {
        return (ItemsWithScale) CommonUtils.getParcelableFromBundle(bundle, key, ItemsWithScale.CREATOR);
    }

    public StreamingResult readStreamingResult(Bundle bundle, String key) {
        return (StreamingResult) CommonUtils.getParcelableFromBundle(bundle, key, StreamingResult.CREATOR);
    }

    public ChatList readChatGroup(Bundle bundle, String key) {
        return (ChatList) CommonUtils.getParcelableFromBundle(bundle, key, ChatList.CREATOR);
    }

    public ThumbnailItem readThumbnailItem(Bundle bundle, String key) {
        ThumbnailItem item = (ThumbnailItem) CommonUtils.getParcelableFromBundle(bundle, key, ThumbnailItem.CREATOR);
        // The bitmap does not come from the parcelable decoded above but from a second Bundle
        // entry, whose key ThumbnailItem.bitmapKey derives from key; if that entry is absent,
        // getParcelable yields null.
        item.bitmap = bundle.getParcelable(ThumbnailItem.bitmapKey(key), Bitmap.class);
        return item;
    }

    public ImageDescriptionInfo readDetailSection(Bundle bundle, String key) {
        return (ImageDescriptionInfo) CommonUtils.getParcelableFromBundle(bundle, key, ImageDescriptionInfo.CREATOR);
    }
}
