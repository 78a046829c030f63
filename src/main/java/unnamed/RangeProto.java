/*
 * Holds a start and an end, both longs, as a message and exposes it as a singular extension of
 * DataFile messages under field number 1002.
 */
package unnamed;

public final class RangeProto extends esp {
    public static final RangeProto DEFAULT_INSTANCE = new RangeProto();
    private static volatile MessageParser parser;
    /**
     * Declared after DEFAULT_INSTANCE because static fields initialize in textual order; placed
     * earlier, the default and message-type arguments would be null.
     */
    public static final ExtensionField RANGE_FIELD = GeneratedMessage.newSingularExtension(
            DataFile.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE,
            1002, MessageType.MESSAGE, RangeProto.class);
    public int bitField;
    public long start;
    public long end;

    static {
        GeneratedMessage.registerDefaultInstance(RangeProto.class, DEFAULT_INSTANCE);
    }

    private RangeProto() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new RangeProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile parser is read once without locking and checked again under the
                // class lock, so concurrent first calls still create a single parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (RangeProto.class) {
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
