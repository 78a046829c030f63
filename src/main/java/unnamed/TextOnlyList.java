/*
 * Holds a list of SingleText items and serves them as a non-streaming entry with fixed getters.
 * render and tokenize use MappingFunction kinds 0 to 2, so the items must be SingleText, and null
 * texts are skipped on the flatMap paths.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.stream.Collectors;

import java.util.List;

// List of text-only items
public final class TextOnlyList extends BaseMessage implements EntryProvider, SegmentPolicy {
    public static final Parcelable.Creator CREATOR = new ResultCreator(18);
    public static final BundleReader FACTORY = new BundleReaders();
    public final dly items;

    public TextOnlyList(List items) {
        this.items = dly.o(items);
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

    @Override
    public int getMaxTokens() {
        return 1;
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
        int flags = options.flags & 2;
        var items = this.items;
        // With bit 2 of options.flags set, kind 0 passes each SingleText unchanged to
        // MessageUtils.joinStrings.
        if (flags != 0) {
            var stream = items.stream().map(new MappingFunction(0));
            return MessageUtils.joinStrings(options, stream);
        }
        // Otherwise kind 2 keeps only non-null texts. Items with texts a, null and b render with
        // flags 0 as a, newline, b; with bit 1 set, options.separator replaces the newline.
        var stream = items.stream().flatMap(new MappingFunction(2));
        var separator = (options.flags & 1) != 0 ? options.separator : "\n";
        var joined = Collectors.joining(separator);
        return (String) stream.collect(joined);
    }

    @Override
    public dly tokenize(AicTextViewHelper helper) {
        var items = this.items;
        // Kind 1 drops null texts, so three items with one null text yield two tokens.
        var stream = items.stream().flatMap(new MappingFunction(1));
        return (dly) stream.collect(Collectors2.TO_IMMUTABLE_LIST);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        dly items = this.items;
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeTypedList(parcel, 1, items);
        ParcelHelper.endHeader(parcel, header);
    }
}
