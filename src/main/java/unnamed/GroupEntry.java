/*
 * A parcelable message that holds one FileGroupKey. Its shared DEFAULT_INSTANCE is the prototype
 * that parsing starts from, and dynamicMethod hands out new instances, builders and the parser by
 * operation number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GroupEntry extends esp {
    public static final GroupEntry DEFAULT_INSTANCE = new GroupEntry();
    /** Read from a parcel as the message's serialized bytes. */
    public static final Parcelable.Creator<GroupEntry> CREATOR = new Parcelable.Creator<GroupEntry>() {
        @Override
        public GroupEntry createFromParcel(Parcel in) {
            try {
                // The sender must have written the message as one byte array. The checked
                // exception from parseFrom is rethrown as an unchecked IllegalArgumentException,
                // since createFromParcel cannot declare it.
                return ProtoMessage.parseFrom(DEFAULT_INSTANCE, in.createByteArray());
            } catch (eta e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public GroupEntry[] newArray(int size) {
            return new GroupEntry[size];
        }
    };
    private static volatile MessageParser parser;
    public FileGroupKey key;

    static {
        GeneratedMessage.registerDefaultInstance(GroupEntry.class, DEFAULT_INSTANCE);
    }

    private GroupEntry() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operations count from 1, so operation 1 lands on case 0 and operation 7 (the parser) on
        // case 6. Operation 2 has no case, so it reaches default, as any number above 7 does.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new GroupEntry();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local. The lock is taken only while no
                // parser exists, and the second read inside it keeps two threads from each
                // building one.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupEntry.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
