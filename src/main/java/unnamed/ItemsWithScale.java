/*
 * Carries a list of items, an AccountSettings value and a float scale as a parcelable that can be
 * saved to a Bundle. withInferenceInfo copies the items and scale into a new instance with the
 * given content. getTrailingTokens derives one entry per item afresh on each call.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


import java.util.List;

// List of items, AccountSettings content, and a float scale
public final class ItemsWithScale extends BaseMessage implements AccountSource, TokenSource {
    public static final Parcelable.Creator CREATOR = new ResultCreator(15);
    public static final BundleReader FACTORY = new BundleReaders();
    public final dly items;
    public final AccountSettings content;
    public final float scale;

    public ItemsWithScale(List items, AccountSettings content, float scale) {
        this.items = dly.o(items);
        this.content = content;
        this.scale = scale;
    }

    @Override
    public AccountSource withInferenceInfo(AccountSettings content) {
        float scale = this.scale;
        return new ItemsWithScale(this.items, content, scale);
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
        return dni.a;
    }

    @Override
    public dly getTrailingTokens() {
        var items = this.items;
        // FunctionAdapter(20) maps each item one to one, so the result has as many entries as
        // there are items.
        var stream = items.stream().map(new FunctionAdapter(20));
        return (dly) stream.collect(Collectors2.TO_IMMUTABLE_LIST);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        dly items = this.items;
        int header = ParcelHelper.beginHeader(parcel);
        // Field numbers follow the constructor order: items 1, content 2, scale 3.
        ParcelHelper.writeTypedList(parcel, 1, items);
        ParcelHelper.writeParcelable(parcel, 2, this.content, flags);
        ParcelHelper.writeFloat(parcel, 3, this.scale);
        ParcelHelper.endHeader(parcel, header);
    }
}
