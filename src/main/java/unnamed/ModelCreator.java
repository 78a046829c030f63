/*
 * Rebuilds the parcelable models of this package from their parcel form, with one creator instance
 * per model class chosen by the kind passed in. Each branch of createFromParcel reads where the
 * object ends and loops over tagged fields, dispatching on the field id: known ids go into locals
 * and the rest are skipped. It then validates the end position and calls the model's constructor.
 * newArray uses the same kind numbers, so a kind added to one switch has to be added to the other.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.util.ArrayList;

/** Creates the parcelable models of this package, selected by kind. */
public final class ModelCreator implements Parcelable.Creator {
    /**
     * Set once at construction. Values 0 to 19 each name one model, and any other value, negative
     * ones included, selects ComplexPayload in both switches. Model classes pass their own number;
     * CategoryScore, for example, uses 7.
     */
    private final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    /** Reads the model selected by {@code kind} field by field from the parcel. */
    @Override
    public final Object createFromParcel(Parcel source) {
        // The switch looks only at the kind, not at anything in the parcel, so a creator decodes
        // the bytes as its own model whatever was written there.
        return switch (kind) {
            case 0 -> {
                // readObjectEnd yields the position where this object's body stops. The loop
                // compares dataPosition against it, so reading stops at this object instead of
                // running into data that follows it in the same parcel.
                int end = ParcelHelper.readObjectEnd(source);
                // Locals start as null, 0, 0f or false and keep that value when the parcel has no
                // entry for their id. An object written without field 1, for example, is built
                // with a null list.
                ArrayList items = null;
                // The loop ends once dataPosition reaches end; each pass consumes one header and,
                // through the helper, that field's data.
                while (source.dataPosition() < end) {
                    // Each field starts with a header int that carries its id. The same header is
                    // then handed to the reading or skipping helper for that field.
                    int header2 = source.readInt();
                    if (ParcelHelper.getFieldId(header2) != 1) {
                        // Unknown ids are stepped over rather than rejected, so parcels carrying
                        // extra fields still decode.
                        ParcelHelper.skipUnknownField(source, header2);
                    } else {
                        // If id 1 appears twice, the later list replaces the earlier one. The same
                        // last-wins rule holds for every field in every branch, because each case
                        // simply assigns its local.
                        items = ParcelHelper.readTypedList(source, header2, ListEntry.CREATOR);
                    }
                }
                // validateEnd sees the position the loop stopped at, and every branch calls it
                // before the constructor runs.
                ParcelHelper.validateEnd(source, end);
                // The constructor gets whatever the locals hold, nulls included; kind 0 builds an
                // ItemList from the ListEntry list.
                yield new ItemList(items);
            }

            // Kinds 1, 3, 13 and 18 use the same single-field loop as kind 0: id 1 is read and
            // every other id is skipped.
            case 1 -> {
                int end = ParcelHelper.readObjectEnd(source);
                String text = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    if (ParcelHelper.getFieldId(header2) != 1) {
                        ParcelHelper.skipUnknownField(source, header2);
                    } else {
                        text = ParcelHelper.readString(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new TextItem(text);
            }

            // Kind 2 rebuilds ItemListPayload. Id 1 is a list whose elements come from
            // TextItem.CREATOR and id 2 is the account settings, matching the ids that class
            // writes.
            case 2 -> {
                int end = ParcelHelper.readObjectEnd(source);
                ArrayList items = null;
                AccountSettings metadata = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    // Branches with several fields switch on the id. The order of ids in the
                    // parcel does not matter, because each case assigns only its own local.
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> items = ParcelHelper.readTypedList(source, header2, TextItem.CREATOR);
                        case 2 -> metadata = (AccountSettings) ParcelHelper.readParcelable(source, header2, AccountSettings.CREATOR);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new ItemListPayload(items, metadata);
            }

            // Kind 3 reads the single text that TextPayload writes under id 1.
            case 3 -> {
                int end = ParcelHelper.readObjectEnd(source);
                String text = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    if (ParcelHelper.getFieldId(header2) != 1) {
                        ParcelHelper.skipUnknownField(source, header2);
                    } else {
                        text = ParcelHelper.readString(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new TextPayload(text);
            }

            // Kind 4 pairs the text at id 1 with settings at id 2, as TextMetadataPayload writes
            // them.
            case 4 -> {
                int end = ParcelHelper.readObjectEnd(source);
                String text = null;
                AccountSettings metadata = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> text = ParcelHelper.readString(source, header2);
                        case 2 -> metadata = (AccountSettings) ParcelHelper.readParcelable(source, header2, AccountSettings.CREATOR);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new TextMetadataPayload(text, metadata);
            }

            case 5 -> {
                int end = ParcelHelper.readObjectEnd(source);
                String text = null;
                // A missing score stays 0f, so a parcel holding only the text yields a
                // ScoredTextPayload with score 0.
                float score = 0f;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> text = ParcelHelper.readString(source, header2);
                        case 2 -> score = ParcelHelper.readFloat(source, header2);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new ScoredTextPayload(text, score);
            }

            // Kind 6 reads the index, two string lists and two booleans under ids 1 to 5, as
            // IndexedListsPayload writes them; absent flags come back false.
            case 6 -> {
                int end = ParcelHelper.readObjectEnd(source);
                int index = 0;
                ArrayList primaryTexts = null;
                ArrayList secondaryTexts = null;
                boolean isHighlighted = false;
                boolean isPinned = false;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> index = ParcelHelper.readInt(source, header2);
                        case 2 -> primaryTexts = ParcelHelper.readStringList(source, header2);
                        case 3 -> secondaryTexts = ParcelHelper.readStringList(source, header2);
                        case 4 -> isHighlighted = ParcelHelper.readBoolean(source, header2);
                        case 5 -> isPinned = ParcelHelper.readBoolean(source, header2);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new IndexedListsPayload(index, primaryTexts, secondaryTexts, isHighlighted, isPinned);
            }

            // Kind 7 matches CategoryScore's writer: id 1 is the name, 2 the index and 3 the
            // score.
            case 7 -> {
                int end = ParcelHelper.readObjectEnd(source);
                String text = null;
                int index = 0;
                float score = 0f;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> text = ParcelHelper.readString(source, header2);
                        case 2 -> index = ParcelHelper.readInt(source, header2);
                        case 3 -> score = ParcelHelper.readFloat(source, header2);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new CategoryScore(text, index, score);
            }

            // The bitmap and file-descriptor fields are rebuilt through the platform's own
            // CREATORs for those classes.
            case 8 -> {
                int end = ParcelHelper.readObjectEnd(source);
                int width = 0;
                String text = null;
                Bitmap bitmap = null;
                int height = 0;
                ParcelFileDescriptor clip = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> width = ParcelHelper.readInt(source, header2);
                        case 2 -> text = ParcelHelper.readString(source, header2);
                        case 3 -> bitmap = (Bitmap) ParcelHelper.readParcelable(source, header2, Bitmap.CREATOR);
                        case 4 -> height = ParcelHelper.readInt(source, header2);
                        case 5 -> clip = (ParcelFileDescriptor) ParcelHelper.readParcelable(source, header2, ParcelFileDescriptor.CREATOR);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                // An absent width or height reaches ImagePayload as 0, and an absent bitmap or
                // descriptor as null.
                yield new ImagePayload(width, text, bitmap, height, clip);
            }

            // In kind 9, id 3 is the index and id 4 the second score. The constructor takes text,
            // firstScore, index and secondScore, which is id order.
            case 9 -> {
                int end = ParcelHelper.readObjectEnd(source);
                String text = null;
                float firstScore = 0f;
                float secondScore = 0f;
                int index = 0;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> text = ParcelHelper.readString(source, header2);
                        case 2 -> firstScore = ParcelHelper.readFloat(source, header2);
                        case 3 -> index = ParcelHelper.readInt(source, header2);
                        case 4 -> secondScore = ParcelHelper.readFloat(source, header2);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new ScoredLabel(text, firstScore, index, secondScore);
            }

            // Kind 10 has fifteen fields. Ids 5 and 7 are read as binders and id 8 as a list of
            // file descriptors, each kept in its own local until the constructor call.
            case 10 -> {
                int end = ParcelHelper.readObjectEnd(source);
                ArrayList leading = null;
                float scale = 0f;
                int width = 0;
                int height = 0;
                IBinder palette = null;
                int flag = 0;
                IBinder detection = null;
                ArrayList previews = null;
                int payloadType = 0;
                int versionNumber = 0;
                String p1 = null;
                String p2 = null;
                String p3 = null;
                String p4 = null;
                int count = 0;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> leading = ParcelHelper.readTypedList(source, header2, ImagePayload.CREATOR);
                        case 2 -> scale = ParcelHelper.readFloat(source, header2);
                        case 3 -> width = ParcelHelper.readInt(source, header2);
                        case 4 -> height = ParcelHelper.readInt(source, header2);
                        case 5 -> palette = ParcelHelper.readBinder(source, header2);
                        case 6 -> flag = ParcelHelper.readInt(source, header2);
                        case 7 -> detection = ParcelHelper.readBinder(source, header2);
                        case 8 -> previews = ParcelHelper.readTypedList(source, header2, ParcelFileDescriptor.CREATOR);
                        case 9 -> payloadType = ParcelHelper.readInt(source, header2);
                        case 10 -> versionNumber = ParcelHelper.readInt(source, header2);
                        case 11 -> p1 = ParcelHelper.readString(source, header2);
                        case 12 -> p2 = ParcelHelper.readString(source, header2);
                        case 13 -> p3 = ParcelHelper.readString(source, header2);
                        case 14 -> p4 = ParcelHelper.readString(source, header2);
                        case 15 -> count = ParcelHelper.readInt(source, header2);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                // Constructor arguments follow ids 1 to 15 in order, so adding a field means
                // extending both the id switch and this call.
                yield new ExtendedPayload(leading, scale, width, height, palette, flag, detection, previews, payloadType, versionNumber, p1, p2, p3, p4, count);
            }

            // Kind 11 reads a list of ScoredLabel objects, settings and an index; the index stays
            // 0 when id 3 is absent.
            case 11 -> {
                int end = ParcelHelper.readObjectEnd(source);
                ArrayList labels = null;
                AccountSettings metadata = null;
                int index = 0;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> labels = ParcelHelper.readTypedList(source, header2, ScoredLabel.CREATOR);
                        case 2 -> metadata = (AccountSettings) ParcelHelper.readParcelable(source, header2, AccountSettings.CREATOR);
                        case 3 -> index = ParcelHelper.readInt(source, header2);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new ItemListWithIndex(labels, metadata, index);
            }

            // Kind 12 holds an index at id 1 and settings at id 2.
            case 12 -> {
                int end = ParcelHelper.readObjectEnd(source);
                int index = 0;
                AccountSettings metadata = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> index = ParcelHelper.readInt(source, header2);
                        case 2 -> metadata = (AccountSettings) ParcelHelper.readParcelable(source, header2, AccountSettings.CREATOR);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new IndexedMetadata(index, metadata);
            }

            // Kind 13 reads one int; without id 1 the NumberPayload gets 0.
            case 13 -> {
                int end = ParcelHelper.readObjectEnd(source);
                int value = 0;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    if (ParcelHelper.getFieldId(header2) != 1) {
                        ParcelHelper.skipUnknownField(source, header2);
                    } else {
                        value = ParcelHelper.readInt(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new NumberPayload(value);
            }

            // Kind 14 reads a list of bitmaps, a binder, a text and a count under ids 1 to 4.
            case 14 -> {
                int end = ParcelHelper.readObjectEnd(source);
                ArrayList previews = null;
                IBinder detection = null;
                String text = null;
                int matchCount = 0;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> previews = ParcelHelper.readTypedList(source, header2, Bitmap.CREATOR);
                        case 2 -> detection = ParcelHelper.readBinder(source, header2);
                        case 3 -> text = ParcelHelper.readString(source, header2);
                        case 4 -> matchCount = ParcelHelper.readInt(source, header2);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new MediaCollection(previews, detection, text, matchCount);
            }

            // Kind 15 mixes a plain string list at id 1 with a list of TextLabel objects at id 3.
            case 15 -> {
                int end = ParcelHelper.readObjectEnd(source);
                ArrayList resultUuids = null;
                AccountSettings metadata = null;
                ArrayList labels = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> resultUuids = ParcelHelper.readStringList(source, header2);
                        case 2 -> metadata = (AccountSettings) ParcelHelper.readParcelable(source, header2, AccountSettings.CREATOR);
                        case 3 -> labels = ParcelHelper.readTypedList(source, header2, TextLabel.CREATOR);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new ImageDescriptionInfo(resultUuids, metadata, labels);
            }

            // Kinds 16 and 17 each pair a typed list at id 1 with a text at id 2: ChatHeader items
            // for the first and ThumbnailItem items for the second.
            case 16 -> {
                int end = ParcelHelper.readObjectEnd(source);
                ArrayList headers = null;
                String text = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> headers = ParcelHelper.readTypedList(source, header2, ChatHeader.CREATOR);
                        case 2 -> text = ParcelHelper.readString(source, header2);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new ChatSection(headers, text);
            }

            case 17 -> {
                int end = ParcelHelper.readObjectEnd(source);
                ArrayList thumbs = null;
                String text = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> thumbs = ParcelHelper.readTypedList(source, header2, ThumbnailItem.CREATOR);
                        case 2 -> text = ParcelHelper.readString(source, header2);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new Caption(thumbs, text);
            }

            // Kind 18 is the single-text ChatHeader used as list elements by kind 16.
            case 18 -> {
                int end = ParcelHelper.readObjectEnd(source);
                String text = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    if (ParcelHelper.getFieldId(header2) != 1) {
                        ParcelHelper.skipUnknownField(source, header2);
                    } else {
                        text = ParcelHelper.readString(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new ChatHeader(text);
            }

            // Kind 19 is the ThumbnailItem read by the list fields of kind 17 and of the default
            // branch.
            case 19 -> {
                int end = ParcelHelper.readObjectEnd(source);
                String title = null;
                Bitmap segments = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> title = ParcelHelper.readString(source, header2);
                        case 2 -> segments = (Bitmap) ParcelHelper.readParcelable(source, header2, Bitmap.CREATOR);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new ThumbnailItem(title, segments);
            }

            // Any kind above 19 or below 0 reaches this branch and builds a ComplexPayload from
            // eleven fields.
            default -> {
                int end = ParcelHelper.readObjectEnd(source);
                ArrayList thumbs = null;
                int w = 0;
                int h = 0;
                IBinder palette = null;
                int flag = 0;
                IBinder palette2 = null;
                String text = null;
                // targetHeight and number are boxed, so null can mark a field written as absent,
                // which a 0f or 0 default could not show.
                Float targetHeight = null;
                Integer number = null;
                BoolFlag flags = null;
                ArrayList captions = null;
                while (source.dataPosition() < end) {
                    int header2 = source.readInt();
                    switch (ParcelHelper.getFieldId(header2)) {
                        case 1 -> thumbs = ParcelHelper.readTypedList(source, header2, ThumbnailItem.CREATOR);
                        case 2 -> w = ParcelHelper.readInt(source, header2);
                        case 3 -> palette = ParcelHelper.readBinder(source, header2);
                        case 4 -> h = ParcelHelper.readInt(source, header2);
                        case 5 -> flag = ParcelHelper.readInt(source, header2);
                        case 6 -> palette2 = ParcelHelper.readBinder(source, header2);
                        case 7 -> text = ParcelHelper.readString(source, header2);
                        case 8 -> {
                            // A zero size marks an absent optional value.
                            int size = ParcelHelper.readSize(source, header2);
                            // For size 0 no value follows, so nothing more is read and the field
                            // becomes null. Any other size goes to requireFourByteSize before a
                            // single readFloat.
                            if (size != 0) {
                                ParcelHelper.requireFourByteSize(source, size);
                                targetHeight = source.readFloat();
                            } else {
                                // The explicit null resets any value an earlier id-8 entry set,
                                // keeping the last-wins rule.
                                targetHeight = null;
                            }
                        }

                        // Id 9 repeats the id-8 pattern for an optional Integer: size 0 gives
                        // null, and otherwise one int is read.
                        case 9 -> {
                            int size = ParcelHelper.readSize(source, header2);
                            if (size != 0) {
                                ParcelHelper.requireFourByteSize(source, size);
                                number = source.readInt();
                            } else {
                                number = null;
                            }
                        }

                        // BoolFlag is read as a nested parcelable object through its own CREATOR.
                        case 10 -> flags = (BoolFlag) ParcelHelper.readParcelable(source, header2, BoolFlag.CREATOR);
                        // Caption elements are decoded by Caption.CREATOR; kind 17 of this class
                        // builds a Caption from a ThumbnailItem list and a text.
                        case 11 -> captions = ParcelHelper.readTypedList(source, header2, Caption.CREATOR);
                        default -> ParcelHelper.skipUnknownField(source, header2);
                    }
                }
                ParcelHelper.validateEnd(source, end);
                yield new ComplexPayload(thumbs, w, palette, h, flag, palette2, text, targetHeight, number, flags, captions);
            }
        };
    }

    /**
     * Returns an array typed for the same model that createFromParcel builds for this kind. For
     * example, kind 7 with length 3 gives a CategoryScore[3] of nulls.
     */
    @Override
    public final Object[] newArray(int length) {
        // Only the array type depends on kind; length passes through unchanged, so 0 gives an
        // empty array.
        return switch (kind) {
            case 0 -> new ItemList[length];
            case 1 -> new TextItem[length];
            case 2 -> new ItemListPayload[length];
            case 3 -> new TextPayload[length];
            case 4 -> new TextMetadataPayload[length];
            case 5 -> new ScoredTextPayload[length];
            case 6 -> new IndexedListsPayload[length];
            case 7 -> new CategoryScore[length];
            case 8 -> new ImagePayload[length];
            case 9 -> new ScoredLabel[length];
            case 10 -> new ExtendedPayload[length];
            case 11 -> new ItemListWithIndex[length];
            case 12 -> new IndexedMetadata[length];
            case 13 -> new NumberPayload[length];
            case 14 -> new MediaCollection[length];
            case 15 -> new ImageDescriptionInfo[length];
            case 16 -> new ChatSection[length];
            case 17 -> new Caption[length];
            case 18 -> new ChatHeader[length];
            case 19 -> new ThumbnailItem[length];
            // The default again covers every kind outside 0 to 19, matching the ComplexPayload
            // branch above.
            default -> new ComplexPayload[length];
        };
    }
}
