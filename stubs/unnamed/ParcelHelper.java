// Stand-in for the bundled binder base and parcel format.
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Field-tagged parcel format of the parcelable messages. An object is a header (id 0x4F45) with its
 * byte size, then fields; each field is an int holding its id in the low half and its size in the
 * high half (0xFFFF there means the size follows as an int), then the value. Readers skip ids they
 * don't know and check they stopped exactly at the object's end. Null values are not written, so the
 * reader keeps its default.
 */
public final class ParcelHelper {
    private static final int OBJECT_ID = 0x4F45;

    private ParcelHelper() {
    }

    // ---- writing ----

    private static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Opens a field whose size is known only once written; returns where its value starts. */
    static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the size of a field or object opened at start. */
    private static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginHeader(Parcel parcel) {
        return beginField(parcel, OBJECT_ID);
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginHeader(parcel);
    }

    public static int beginWriteObject(Parcel parcel) {
        return beginHeader(parcel);
    }

    public static void endHeader(Parcel parcel, int start) {
        endField(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        endField(parcel, start);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        endField(parcel, start);
    }

    public static void endWriteObject(Parcel parcel, int start) {
        endField(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeByteArray(value);
            endField(parcel, start);
        }
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeIntArray(value);
            endField(parcel, start);
        }
    }

    /**
     * Null values are always left out here and in the other writers of this stub. The public
     * SafeParcelWriter methods take a writeNull flag, which writes an empty field (size 0) for
     * null instead.
     */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            endField(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeStringList(value);
            endField(parcel, start);
        }
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeStrongBinder(value);
            endField(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeBundle(value);
            endField(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            value.writeToParcel(parcel, flags);
            endField(parcel, start);
        }
    }

    /** One element of a typed array or list: its size (0 for null), then its fields. */
    private static void writeItem(Parcel parcel, Parcelable item, int flags) {
        if (item == null) {
            parcel.writeInt(0);
            return;
        }
        int sizePos = parcel.dataPosition();
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        item.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizePos);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeInt(value.length);
            for (Parcelable item : value) {
                writeItem(parcel, item, flags);
            }
            endField(parcel, start);
        }
    }

    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeInt(value.size());
            for (Parcelable item : value) {
                writeItem(parcel, item, 0);
            }
            endField(parcel, start);
        }
    }

    /** A list whose elements carry their own type (strings, parcelables with a CREATOR). */
    public static void writeValueList(Parcel parcel, int id, List<?> value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeList(value);
            endField(parcel, start);
        }
    }

    /** A parcelable whose class is written with it, for fields typed only as Parcelable. */
    public static void writeTypedValue(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeParcelable(value, flags);
            endField(parcel, start);
        }
    }

    public static void writeList(Parcel parcel, int id, List<? extends Parcelable> value) {
        writeTypedList(parcel, id, value);
    }

    // ---- reading ----

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readFieldType(int header) {
        return getFieldId(header);
    }

    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : parcel.readInt();
    }

    public static int readFieldSize(Parcel parcel, int header) {
        return readSize(parcel, header);
    }

    /** A fixed-size value follows; its recorded size must be the 4 bytes the reader takes. */
    public static void requireFourByteSize(Parcel parcel, int size) {
        if (size != 4) {
            throw new BadParcelableException("Expected size 4 got " + size + " at " + parcel.dataPosition());
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int readHeaderSize(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != OBJECT_ID) {
            // This stub throws BadParcelableException here and in checkEnd and checkSize. The
            // public SafeParcelReader throws its own ParseException, a RuntimeException subclass,
            // so code that catches that type will not catch these.
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readObjectEnd(Parcel parcel) {
        return readHeaderSize(parcel);
    }

    public static int beginObject(Parcel parcel) {
        return readHeaderSize(parcel);
    }

    public static void checkEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void validateEnd(Parcel parcel, int end) {
        checkEnd(parcel, end);
    }

    public static void endObject(Parcel parcel, int end) {
        checkEnd(parcel, end);
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static double readDouble(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return readIBinder(parcel, header);
    }

    public static IBinder readStrongBinder(Parcel parcel, int header) {
        return readIBinder(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static int[] readIntArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static Parcelable readTypedValue(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable value = parcel.readParcelable(ParcelHelper.class.getClassLoader(), Parcelable.class);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static ArrayList<Object> readValueList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Object> value = new ArrayList<>();
        parcel.readList(value, ParcelHelper.class.getClassLoader(), Object.class);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header,
            Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(pos + size);
        return value;
    }
}
