/*
 * Holds a list of items with an integer count and serves them as a non-streaming entry. render
 * turns the items into one string, tokenize turns them into a flat list, and writeToParcel stores
 * both fields. The items pass through dly.o in the constructor, and the count is the only
 * per-instance value that the otherwise fixed getters report.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.stream.Collectors;

import java.util.List;

// List of items and a count value
public final class ItemsWithCount extends BaseMessage implements EntryProvider, SegmentPolicy {
    public static final Parcelable.Creator CREATOR = new ResultCreator(10);
    public static final BundleReader FACTORY = new BundleReaders();
    public final dly items;
    public final int count;

    public ItemsWithCount(List items, int count) {
        this.items = dly.o(items);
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

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        BundleHelper.saveToBundle(this, bundle, key);
    }

    /**
     * count is what getMaxTokens reports; getRequestKind is fixed at 0 and isStreaming at false, as this
     * type holds no callback field.
     */
    @Override
    public int getMaxTokens() {
        return this.count;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public dly getTokens() {
        return dni.a;
    }

    @Override
    public String render(AicTextViewHelper helper, Options options) {
        // Bit 2 of options.flags chooses the path. When it is set, each item is mapped by
        // FunctionAdapter(13) and MessageUtils.joinStrings builds the text, and bit 1 has no
        // effect; with flags 3, for example, this path runs.
        int flags = options.flags & 2;
        dly items = this.items;
        if (flags != 0) {
            var stream = items.stream().map(new FunctionAdapter(13));
            return MessageUtils.joinStrings(options, stream);
        }
        var stream = items.stream().flatMap(new FunctionAdapter(14));
        // Otherwise each item expands to zero or more strings, joined by options.separator when
        // bit 1 is set and by a newline when it is not; flags 0 on items yielding a and b gives a,
        // newline, b.
        var separator = (options.flags & 1) != 0 ? options.separator : "\n";
        var joined = Collectors.joining(separator);
        return (String) stream.collect(joined);
    }

    @Override
    public dly tokenize(AicTextViewHelper helper) {
        var items = this.items;
        var stream = items.stream().flatMap(new FunctionAdapter(15));
        return (dly) stream.collect(Collectors2.TO_IMMUTABLE_LIST);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        dly items = this.items;
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeTypedList(parcel, 1, items);
        ParcelHelper.writeInt(parcel, 2, this.count);
        ParcelHelper.endHeader(parcel, header);
    }
}
