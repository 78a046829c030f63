/*
 * A message type with an int kind and a SessionConfig value, which the message runtime reaches
 * through dynamicMethod. The static block registers the shared default instance when the class
 * loads. dynamicMethod answers each operation number with a constant flag, the field layout, a new
 * instance, a builder, the default instance or the parser.
 */
package unnamed;

public final class SourceBlock extends esp {
    public static final SourceBlock DEFAULT_INSTANCE = new SourceBlock();
    /**
     * A second name for the same default object, not a copy.
     */
    public static final SourceBlock defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int kind;
    public SessionConfig value;

    static {
        GeneratedMessage.registerDefaultInstance(SourceBlock.class, DEFAULT_INSTANCE);
    }

    private SourceBlock() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation numbers are shifted down by one, so operation 1 reaches case 0, and operation
        // 2 has no case of its own.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SourceBlock();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once, then read again under the class lock, so
                // callers that race here all share a single DefaultInstanceParser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SourceBlock.class) {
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
