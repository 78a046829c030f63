/*
 * One Parcelable.Creator shared by many classes: type selects which class createFromParcel builds
 * and which array newArray returns. Types 0 to 19 are named, and any other value builds a
 * ScoredTextGroup. Every branch runs the same loop: beginObject gives the end position, then for
 * each field an int header is read, its id taken with getFieldId, and the matching value read or
 * the field skipped, until the end position, before endObject. Ids may arrive in any order. A
 * missing id leaves its default of 0, 0.0, false or null, and a repeated id keeps the last value
 * read. Nested lists and objects use other classes' CREATOR fields, including ChatMessage.CREATOR
 * and TextLabel.CREATOR, which are instances of this class.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Must mean the same in both methods: one value picks the class built in createFromParcel and
     * the array element type in newArray.
     */
    private final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These locals are shared by several branches. Since one call runs one branch, they never
        // carry values between types, and each starts at the default used when its id is absent.
        int type = this.type;
        float floatValue = 0.0F;
        int intValue = 0;
        EncodedPayload payload = null;
        Bitmap bitmap = null;
        ParcelFileDescriptor descriptor = null;
        String string = null;
        ArrayList list = null;
        // Each branch below ends in its own return, so no case falls through to the next.
        switch (type) {
            case 0: {
                // Type 0 builds an ImageSource: id 1 is a ParcelFileDescriptor and id 2 is a name
                // string; other ids are skipped.
                int end = ParcelHelper.beginObject(parcel);
                String name = null;
                // The loop relies on each read or skip moving dataPosition past one whole field. A
                // field whose payload was left unread would make the next readInt treat payload
                // bytes as a header.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The same header is passed on to the read or skip call, which receives it
                    // together with the parcel.
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // The loop continues after the skip, so an id this branch does not
                            // know is dropped rather than ending the read.
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                        }
                        name = ParcelHelper.readString(parcel, header);
                        continue;
                    }
                    descriptor = (ParcelFileDescriptor) ParcelHelper.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                }
                // Closes the object using the end position returned by beginObject; every branch
                // calls this before constructing its result.
                ParcelHelper.endObject(parcel, end);
                return new ImageSource(descriptor, name);
            }
            case 1: {
                // Type 1 builds a MultiResult from a ResultEntry list at id 1, AccountSettings at
                // id 2 and a ResultAnnotation list at id 3, passed to the constructor in id order.
                int end = ParcelHelper.beginObject(parcel);
                AccountSettings info = null;
                ArrayList annotations = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelHelper.skipUnknownField(parcel, header);
                                continue;
                            }
                            annotations = ParcelHelper.readTypedList(parcel, header, ResultAnnotation.CREATOR);
                            continue;
                        }
                        info = (AccountSettings) ParcelHelper.readParcelable(parcel, header, AccountSettings.CREATOR);
                        continue;
                    }
                    list = ParcelHelper.readTypedList(parcel, header, ResultEntry.CREATOR);
                }
                ParcelHelper.endObject(parcel, end);
                // Absent fields reach the constructor as null; for example, a parcel with only id
                // 3 gives a MultiResult with a null list and null info.
                return new MultiResult(list, info, annotations);
            }
            case 2: {
                // Type 2 mirrors ChatMessage.writeToParcel: ids 1 to 7 map to the constructor's
                // parameters in the same order, so a new field needs a new id in both places.
                int end = ParcelHelper.beginObject(parcel);
                int messageId = 0;
                int size = 0;
                boolean pinned = false;
                String text = null;
                Bitmap messageBitmap = null;
                ParcelFileDescriptor imageEmbedding = null;
                ImageSource audio = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Example: a parcel holding ids 1, 2 and 6 gives a message with that id, text
                    // and pinned flag, size 0, and all three attachments null.
                    switch (ParcelHelper.getFieldId(header)) {
                        case 1:
                            messageId = ParcelHelper.readInt(parcel, header);
                            continue;
                        case 2:
                            text = ParcelHelper.readString(parcel, header);
                            continue;
                        case 3:
                            // Ids 3, 5 and 7 are nested parcelables read through their own CREATOR
                            // fields, and each stays null when absent.
                            messageBitmap = (Bitmap) ParcelHelper.readParcelable(parcel, header, Bitmap.CREATOR);
                            continue;
                        case 4:
                            size = ParcelHelper.readInt(parcel, header);
                            continue;
                        case 5:
                            imageEmbedding = (ParcelFileDescriptor) ParcelHelper.readParcelable(parcel, header,
                                    ParcelFileDescriptor.CREATOR);
                            continue;
                        case 6:
                            pinned = ParcelHelper.readBoolean(parcel, header);
                            continue;
                        case 7:
                            audio = (ImageSource) ParcelHelper.readParcelable(parcel, header, ImageSource.CREATOR);
                            continue;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelHelper.endObject(parcel, end);
                return new ChatMessage(messageId, text, messageBitmap, size, imageEmbedding, pinned, audio);
            }
            case 3: {
                // Type 3 builds a TextLabel. Id 2 goes into the shared floatValue local and
                // becomes the ratio argument.
                int end = ParcelHelper.beginObject(parcel);
                String text = null;
                int level = 0;
                float threshold = 0.0F;
                // Example: ids 1, 2, 4 and an unknown 9 yield text, ratio and threshold from the
                // parcel and level 0, with id 9 skipped.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelHelper.skipUnknownField(parcel, header);
                                    continue;
                                }
                                threshold = ParcelHelper.readFloat(parcel, header);
                                continue;
                            }
                            level = ParcelHelper.readInt(parcel, header);
                            continue;
                        }
                        floatValue = ParcelHelper.readFloat(parcel, header);
                        continue;
                    }
                    text = ParcelHelper.readString(parcel, header);
                }
                ParcelHelper.endObject(parcel, end);
                return new TextLabel(text, floatValue, level, threshold);
            }
            case 4: {
                // Type 4 builds a TextLabelResult. Its id 1 elements are each read by
                // TextLabel.CREATOR, which is this class with type 3.
                int end = ParcelHelper.beginObject(parcel);
                AccountSettings info = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                        }
                        info = (AccountSettings) ParcelHelper.readParcelable(parcel, header, AccountSettings.CREATOR);
                        continue;
                    }
                    // Cases 4 and 15 read the same layout, a TextLabel list at id 1 and
                    // AccountSettings at id 2, but build different classes.
                    list = ParcelHelper.readTypedList(parcel, header, TextLabel.CREATOR);
                }
                ParcelHelper.endObject(parcel, end);
                return new TextLabelResult(list, info);
            }
            case 5: {
                // Type 5 builds a TextEntry from a string at id 1 and an int at id 2, both held in
                // shared locals that default to null and 0.
                int end = ParcelHelper.beginObject(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                        }
                        intValue = ParcelHelper.readInt(parcel, header);
                        continue;
                    }
                    string = ParcelHelper.readString(parcel, header);
                }
                ParcelHelper.endObject(parcel, end);
                return new TextEntry(string, intValue);
            }
            case 6: {
                // Type 6 builds a BinderRequest from a name at id 1, ints at ids 2, 3, 5 and 6, a
                // strong binder at id 4 and an ImageEmbeddingCallback at id 7, passed to the
                // constructor in id order.
                int end = ParcelHelper.beginObject(parcel);
                // The int locals are named for their ids and default to 0 when absent, as the
                // binder and callback default to null.
                int second = 0;
                int third = 0;
                int fifth = 0;
                int sixth = 0;
                String name = null;
                IBinder binder = null;
                ImageEmbeddingCallback options = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelHelper.getFieldId(header)) {
                        case 1:
                            name = ParcelHelper.readString(parcel, header);
                            continue;
                        case 2:
                            second = ParcelHelper.readInt(parcel, header);
                            continue;
                        case 3:
                            third = ParcelHelper.readInt(parcel, header);
                            continue;
                        case 4:
                            binder = ParcelHelper.readStrongBinder(parcel, header);
                            continue;
                        case 5:
                            fifth = ParcelHelper.readInt(parcel, header);
                            continue;
                        case 6:
                            sixth = ParcelHelper.readInt(parcel, header);
                            continue;
                        case 7:
                            options = (ImageEmbeddingCallback) ParcelHelper.readParcelable(parcel, header, ImageEmbeddingCallback.CREATOR);
                            continue;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelHelper.endObject(parcel, end);
                return new BinderRequest(name, second, third, binder, fifth, sixth, options);
            }
            case 7: {
                // Type 7 uses the list-result layout of type 4, with Badge elements, and builds a
                // BadgeResult.
                int end = ParcelHelper.beginObject(parcel);
                AccountSettings info = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                        }
                        info = (AccountSettings) ParcelHelper.readParcelable(parcel, header, AccountSettings.CREATOR);
                        continue;
                    }
                    list = ParcelHelper.readTypedList(parcel, header, Badge.CREATOR);
                }
                ParcelHelper.endObject(parcel, end);
                return new BadgeResult(list, info);
            }
            case 8: {
                // Type 8 reads only a Bitmap at id 1; a parcel without that id yields a
                // BitmapResult holding null.
                int end = ParcelHelper.beginObject(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelHelper.getFieldId(header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                        continue;
                    }
                    bitmap = (Bitmap) ParcelHelper.readParcelable(parcel, header, Bitmap.CREATOR);
                }
                ParcelHelper.endObject(parcel, end);
                return new BitmapResult(bitmap);
            }
            case 9: {
                // Type 9 builds a PayloadResult; either argument is null if its id is absent.
                int end = ParcelHelper.beginObject(parcel);
                AccountSettings info = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                        }
                        info = (AccountSettings) ParcelHelper.readParcelable(parcel, header, AccountSettings.CREATOR);
                        continue;
                    }
                    // Id 1 here is a single EncodedPayload, not a list. Id 2 is AccountSettings, as
                    // in the list-result cases.
                    payload = (EncodedPayload) ParcelHelper.readParcelable(parcel, header, EncodedPayload.CREATOR);
                }
                ParcelHelper.endObject(parcel, end);
                return new PayloadResult(payload, info);
            }
            case 10: {
                // Types 10, 11 and 17 share one layout, a single string at id 1, and differ only
                // in the class built: TextValue, TextItem or Tag.
                int end = ParcelHelper.beginObject(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelHelper.getFieldId(header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                        continue;
                    }
                    string = ParcelHelper.readString(parcel, header);
                }
                ParcelHelper.endObject(parcel, end);
                return new TextValue(string);
            }
            case 11: {
                int end = ParcelHelper.beginObject(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelHelper.getFieldId(header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                        continue;
                    }
                    string = ParcelHelper.readString(parcel, header);
                }
                ParcelHelper.endObject(parcel, end);
                return new TextItem(string);
            }
            case 12: {
                // Type 12 builds a LabeledText from strings at ids 1 and 2 and a nested TextValue
                // at id 3.
                int end = ParcelHelper.beginObject(parcel);
                String second = null;
                // value holds the nested TextValue from id 3; the id 1 string goes into the shared
                // string local instead.
                TextValue value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelHelper.skipUnknownField(parcel, header);
                                continue;
                            }
                            value = (TextValue) ParcelHelper.readParcelable(parcel, header, TextValue.CREATOR);
                            continue;
                        }
                        second = ParcelHelper.readString(parcel, header);
                        continue;
                    }
                    string = ParcelHelper.readString(parcel, header);
                }
                ParcelHelper.endObject(parcel, end);
                return new LabeledText(string, second, value);
            }
            case 13: {
                // Type 13 uses the list-result layout with TextItem elements and builds a
                // TextItemResult.
                int end = ParcelHelper.beginObject(parcel);
                AccountSettings info = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                        }
                        info = (AccountSettings) ParcelHelper.readParcelable(parcel, header, AccountSettings.CREATOR);
                        continue;
                    }
                    list = ParcelHelper.readTypedList(parcel, header, TextItem.CREATOR);
                }
                ParcelHelper.endObject(parcel, end);
                return new TextItemResult(list, info);
            }
            case 14: {
                // Type 14 builds a ChatMessageList. Its id 1 list is read element by element
                // through ChatMessage.CREATOR, which is this class with type 2. Unlike the other
                // list results, its id 2 is an ImageEmbeddingCallback rather than AccountSettings.
                int end = ParcelHelper.beginObject(parcel);
                ImageEmbeddingCallback options = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                        }
                        options = (ImageEmbeddingCallback) ParcelHelper.readParcelable(parcel, header, ImageEmbeddingCallback.CREATOR);
                        continue;
                    }
                    list = ParcelHelper.readTypedList(parcel, header, ChatMessage.CREATOR);
                }
                ParcelHelper.endObject(parcel, end);
                return new ChatMessageList(list, options);
            }
            case 15: {
                int end = ParcelHelper.beginObject(parcel);
                AccountSettings info = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                        }
                        info = (AccountSettings) ParcelHelper.readParcelable(parcel, header, AccountSettings.CREATOR);
                        continue;
                    }
                    // Elements come from TextLabel.CREATOR, type 3 of this class, as in type 4.
                    list = ParcelHelper.readTypedList(parcel, header, TextLabel.CREATOR);
                }
                ParcelHelper.endObject(parcel, end);
                return new TextLabelBatch(list, info);
            }
            case 16: {
                // Type 16 builds a CallbackRequest from eight ids: strings at 1, 3 and 6, an int
                // at 2, strong binders at 4 and 7, a string list at 5 and an
                // ImageEmbeddingCallback at 8.
                int end = ParcelHelper.beginObject(parcel);
                int second = 0;
                String first = null;
                String third = null;
                IBinder binder = null;
                IBinder secondBinder = null;
                ArrayList strings = null;
                String sixth = null;
                ImageEmbeddingCallback options = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelHelper.getFieldId(header)) {
                        case 1:
                            first = ParcelHelper.readString(parcel, header);
                            continue;
                        case 2:
                            second = ParcelHelper.readInt(parcel, header);
                            continue;
                        case 3:
                            third = ParcelHelper.readString(parcel, header);
                            continue;
                        case 4:
                            binder = ParcelHelper.readStrongBinder(parcel, header);
                            continue;
                        case 5:
                            // Id 5 is read as a plain list of strings, not as a typed list of
                            // parcelables.
                            strings = ParcelHelper.readStringList(parcel, header);
                            continue;
                        case 6:
                            sixth = ParcelHelper.readString(parcel, header);
                            continue;
                        case 7:
                            secondBinder = ParcelHelper.readStrongBinder(parcel, header);
                            continue;
                        case 8:
                            options = (ImageEmbeddingCallback) ParcelHelper.readParcelable(parcel, header, ImageEmbeddingCallback.CREATOR);
                            continue;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelHelper.endObject(parcel, end);
                // Constructor order differs from id order: the id 3 string comes before the id 2
                // int, and the id 7 binder follows the id 4 binder ahead of the id 5 list.
                return new CallbackRequest(first, third, second, binder, secondBinder, strings, sixth, options);
            }
            case 17: {
                int end = ParcelHelper.beginObject(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelHelper.getFieldId(header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                        continue;
                    }
                    string = ParcelHelper.readString(parcel, header);
                }
                ParcelHelper.endObject(parcel, end);
                return new Tag(string);
            }
            case 18: {
                // Type 18 uses the list-result layout with Tag elements and builds a TagResult.
                int end = ParcelHelper.beginObject(parcel);
                AccountSettings info = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, header);
                            continue;
                        }
                        info = (AccountSettings) ParcelHelper.readParcelable(parcel, header, AccountSettings.CREATOR);
                        continue;
                    }
                    list = ParcelHelper.readTypedList(parcel, header, Tag.CREATOR);
                }
                ParcelHelper.endObject(parcel, end);
                return new TagResult(list, info);
            }
            case 19: {
                // Type 19 builds a Badge from text at id 1, ints at ids 2 and 3, and a float at id
                // 4. Ids 2 and 4 use the shared intValue and floatValue locals.
                int end = ParcelHelper.beginObject(parcel);
                String text = null;
                int third = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelHelper.skipUnknownField(parcel, header);
                                    continue;
                                }
                                floatValue = ParcelHelper.readFloat(parcel, header);
                                continue;
                            }
                            third = ParcelHelper.readInt(parcel, header);
                            continue;
                        }
                        intValue = ParcelHelper.readInt(parcel, header);
                        continue;
                    }
                    text = ParcelHelper.readString(parcel, header);
                }
                ParcelHelper.endObject(parcel, end);
                // Example: a parcel with only ids 1 and 4 gives a Badge with its text, 0 for both
                // ints, and the float from id 4.
                return new Badge(text, intValue, third, floatValue);
            }
            default: {
                // Any type other than 0 to 19, negatives included, lands here and builds a
                // ScoredTextGroup from a string at id 1, a float at id 2 and a GroupEntry list at
                // id 3.
                int end = ParcelHelper.beginObject(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelHelper.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelHelper.skipUnknownField(parcel, header);
                                continue;
                            }
                            entries = ParcelHelper.readTypedList(parcel, header, GroupEntry.CREATOR);
                            continue;
                        }
                        floatValue = ParcelHelper.readFloat(parcel, header);
                        continue;
                    }
                    string = ParcelHelper.readString(parcel, header);
                }
                ParcelHelper.endObject(parcel, end);
                // entries stays null if id 3 is absent, and the float defaults to 0.0.
                return new ScoredTextGroup(string, floatValue, entries);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        // Each branch returns an array of the class its createFromParcel branch builds, with all n
        // slots null; a negative n throws NegativeArraySizeException.
        switch (this.type) {
            case 0: {
                return new ImageSource[n];
            }
            case 1: {
                return new MultiResult[n];
            }
            case 2: {
                return new ChatMessage[n];
            }
            case 3: {
                return new TextLabel[n];
            }
            case 4: {
                return new TextLabelResult[n];
            }
            case 5: {
                return new TextEntry[n];
            }
            case 6: {
                return new BinderRequest[n];
            }
            case 7: {
                return new BadgeResult[n];
            }
            case 8: {
                return new BitmapResult[n];
            }
            case 9: {
                return new PayloadResult[n];
            }
            case 10: {
                return new TextValue[n];
            }
            case 11: {
                return new TextItem[n];
            }
            case 12: {
                return new LabeledText[n];
            }
            case 13: {
                return new TextItemResult[n];
            }
            case 14: {
                return new ChatMessageList[n];
            }
            case 15: {
                return new TextLabelBatch[n];
            }
            case 16: {
                return new CallbackRequest[n];
            }
            case 17: {
                return new Tag[n];
            }
            case 18: {
                return new TagResult[n];
            }
            case 19: {
                return new Badge[n];
            }
            // Matches the default of createFromParcel, so unknown types still pair a
            // ScoredTextGroup array with ScoredTextGroup objects.
            default: {
                return new ScoredTextGroup[n];
            }
        }
    }
}
