/*
 * Pairs a list of items with an AccountSettings value as a parcelable that can be saved to a
 * Bundle and compared by value. withInferenceInfo builds a copy with new content while keeping the
 * stored items. getTrailingTokens derives one entry per item on every call rather than caching.
 * Unlike the BaseMessage subclasses, it declares describeContents itself.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.List;

// List of items and AccountSettings content
public final class ItemsAndContent implements ContentProvider2, AccountSource, TokenSource {
    public static final Parcelable.Creator CREATOR = new ResultCreator(11);
    public static final BundleReader FACTORY = new BundleReaders();
    public final dly items;
    public final AccountSettings content;

    /**
     * Items pass through dly.o; withInferenceInfo reuses the stored items and swaps only content.
     */
    public ItemsAndContent(List items, AccountSettings content) {
        this.items = dly.o(items);
        this.content = content;
    }

    @Override
    public AccountSource withInferenceInfo(AccountSettings content) {
        return new ItemsAndContent(this.items, content);
    }

    @Override
    public AccountSettings getInferenceInfo() {
        return content;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        BundleHelper.saveToBundle(this, bundle, key);
    }

    @Override
    public dly getLeadingTokens() {
        // Leading tokens are the shared dni.a value, whatever the items or content hold.
        return dni.a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public dly getTrailingTokens() {
        var items = this.items;
        // Each item is mapped one to one by FunctionAdapter(16) and collected with
        // Collectors2.TO_IMMUTABLE_LIST, so three items give a three-entry result, rebuilt on each
        // call.
        var stream = items.stream().map(new FunctionAdapter(16));
        return (dly) stream.collect(Collectors2.TO_IMMUTABLE_LIST);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof ItemsAndContent)) {
                return false;
            } else {
                ItemsAndContent other = (ItemsAndContent) obj;
                // Two instances are equal when both items and content match; Objects.equals lets
                // null content on both sides count as equal, and hashCode hashes the same two
                // fields to stay consistent.
                return Objects.equals(this.items, other.items) && Objects.equals(this.content, other.content);
            }
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.items, this.content);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        dly items = this.items;
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeTypedList(parcel, 1, items);
        ParcelHelper.writeParcelable(parcel, 2, this.content, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
