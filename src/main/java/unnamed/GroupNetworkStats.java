/*
 * Holds a FileMessage in group and two long counts, wifiBytes and cellularBytes, as an esp
 * message. dynamicMethod is its one entry point: by operation number it hands out the byte 1, a
 * RawMessageInfo, a new instance, a DynamicMessageBuilder, the shared DEFAULT_INSTANCE or a parser
 * built once and then kept.
 */
package unnamed;

public final class GroupNetworkStats extends esp {
    public static final GroupNetworkStats DEFAULT_INSTANCE = new GroupNetworkStats();
    private static volatile MessageParser parser;
    public FileMessage group;
    public long wifiBytes;
    public long cellularBytes;

    static {
        // Runs after DEFAULT_INSTANCE is built, because static initializers run in text order;
        // placed above that field, it would register null.
        GeneratedMessage.registerDefaultInstance(GroupNetworkStats.class, DEFAULT_INSTANCE);
    }

    private GroupNetworkStats() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Shifted by one, so operation 1 hits case 0; operation 2 has no case and, like any number
        // outside 1 and 3 to 7, reaches throw null, which raises a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new GroupNetworkStats();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupNetworkStats.class) {
                        result = parser;
                        if (result == null) {
                            // Double-checked: a thread that waited on the lock rereads parser and
                            // returns the one already made, and volatile lets it see that parser
                            // fully built.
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
