/*
 * A protobuf-lite style message with one field, groups, whose dynamicMethod answers runtime
 * requests by operation number. It can return a marker byte, a layout description, a fresh
 * instance, a builder, the shared default instance, or one lazily built parser. The static block
 * registers the default instance once the field above has created it.
 */
package unnamed;

public final class FailureHistory extends esp {
    public static final FailureHistory DEFAULT_INSTANCE = new FailureHistory();
    private static volatile MessageParser parser;
    public ProtoMap groups = EmptyByteString.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(FailureHistory.class, DEFAULT_INSTANCE);
    }

    private FailureHistory() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Subtracting one maps operation 7 to case 6 (the parser) and operation 1 to case 0.
        // Operation 2 and any number outside 1 to 7 reach default, where throwing null raises a
        // NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FailureHistory();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FailureHistory.class) {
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
