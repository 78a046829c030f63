/*
 * Keeps a bitField, a FileInfoAtom and two long byte counts in an esp message. Its parts are
 * reached only through dynamicMethod, where operations 1 and 3 to 7 give the byte 1, a
 * RawMessageInfo, a fresh instance, a builder, DEFAULT_INSTANCE and a lazily made parser, and any
 * other number throws.
 */
package unnamed;

public final class GroupNetworkUsage extends esp {
    public static final GroupNetworkUsage DEFAULT_INSTANCE = new GroupNetworkUsage();
    private static volatile MessageParser parser;
    public int bitField;
    public FileInfoAtom fileInfo;
    public long wifiBytes;
    public long cellularBytes;

    static {
        GeneratedMessage.registerDefaultInstance(GroupNetworkUsage.class, DEFAULT_INSTANCE);
    }

    private GroupNetworkUsage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Four entries, as many as the class has instance fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new GroupNetworkUsage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                // Fast path without the lock: once parser is set, each later call returns it from
                // the volatile read alone.
                if (result == null) {
                    synchronized (GroupNetworkUsage.class) {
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
