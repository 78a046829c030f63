/*
 * Message type holding a type URL string. It registers a default instance when the class loads and
 * answers dynamicMethod operations with info, instances, builders and a shared parser.
 */
package unnamed;

public final class SerializedKeyProto extends esp {
    public static final SerializedKeyProto DEFAULT_INSTANCE = new SerializedKeyProto();
    private static volatile MessageParser parser;
    public String typeUrl = "";

    static {
        GeneratedMessage.registerDefaultInstance(SerializedKeyProto.class, DEFAULT_INSTANCE);
    }

    /**
     * The constructor is private, so new instances come only from DEFAULT_INSTANCE and from
     * operation 4.
     */
    private SerializedKeyProto() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new SerializedKeyProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unsynchronized read serves every call after the
                // first, and the reread under the class lock keeps racing callers to one parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SerializedKeyProto.class) {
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
