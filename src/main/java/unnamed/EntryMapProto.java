/*
 * Defines a message holding a single map field, reached through the usual dynamicMethod operation
 * codes. Its default instance is registered when the class loads.
 */
package unnamed;

public final class EntryMapProto extends esp {
    public static final EntryMapProto DEFAULT_INSTANCE = new EntryMapProto();
    private static volatile MessageParser parser;
    /**
     * Every instance starts with this same shared object, not with a map of its own.
     */
    public ProtoMap entries = EmptyByteString.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(EntryMapProto.class, DEFAULT_INSTANCE);
    }

    private EntryMapProto() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // A single-entry array, matching the one map field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new EntryMapProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (EntryMapProto.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Any unmapped operation ends here with a NullPointerException.
                throw null;
        }
    }
}
