/*
 * A generated message with one field, the streaming segmenter; a shared default instance is
 * registered at class load, and dynamicMethod serves its operations.
 */
package unnamed;

/** The streaming stage of a feature's safety pipeline (ClassListMessage's fourth list). */
public final class ItemKindMessage extends esp {
    public static final ItemKindMessage DEFAULT_INSTANCE = new ItemKindMessage();
    private static volatile MessageParser parser;
    /**
     * Null in the default instance, since no constructor sets it.
     */
    public StreamingSegmenterProto segmenter;

    static {
        GeneratedMessage.registerDefaultInstance(ItemKindMessage.class, DEFAULT_INSTANCE);
    }

    private ItemKindMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 4 gives a fresh empty message, while operation 6 returns the same shared
        // default every time.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ItemKindMessage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Built on the first request; the check under the class lock keeps two threads
                // from each creating a parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ItemKindMessage.class) {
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
