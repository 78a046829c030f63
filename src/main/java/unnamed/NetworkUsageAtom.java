/*
 * Message type holding one repeated list of entries, with a registered default instance and a
 * parser built on first request.
 */
package unnamed;

public final class NetworkUsageAtom extends esp {
    public static final NetworkUsageAtom DEFAULT_INSTANCE = new NetworkUsageAtom();
    private static volatile MessageParser parser;
    /**
     * New instances share the ProtoList.EMPTY reference until a list is assigned.
     */
    public ProtoList entries = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(NetworkUsageAtom.class, DEFAULT_INSTANCE);
    }

    private NetworkUsageAtom() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 5 returns a fresh builder and operation 6 the default instance; the switch
        // index is the operation minus one.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new NetworkUsageAtom();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    // The volatile read before the lock skips synchronization once the parser
                    // exists.
                    synchronized (NetworkUsageAtom.class) {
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
