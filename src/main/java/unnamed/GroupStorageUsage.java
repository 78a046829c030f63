/*
 * Keeps a bitField, a FileInfoAtom and three long byte counts, total, downloaded and inline, as an
 * esp message. dynamicMethod answers operations 1 and 3 to 7 with the byte 1, a RawMessageInfo, a
 * fresh instance, a builder, DEFAULT_INSTANCE and a parser built once; other numbers throw.
 */
package unnamed;

public final class GroupStorageUsage extends esp {
    public static final GroupStorageUsage DEFAULT_INSTANCE = new GroupStorageUsage();
    private static volatile MessageParser parser;
    public int bitField;
    public FileInfoAtom fileInfo;
    public long totalBytes;
    public long downloadedBytes;
    public long inlineBytes;

    static {
        // Placed after the DEFAULT_INSTANCE field so the instance exists when it is registered.
        GeneratedMessage.registerDefaultInstance(GroupStorageUsage.class, DEFAULT_INSTANCE);
    }

    private GroupStorageUsage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Five entries, one for each of the five instance fields by count.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new GroupStorageUsage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read once into a local, so the null test and the return use the same value even
                // if another thread sets parser in between.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupStorageUsage.class) {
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
