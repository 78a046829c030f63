/*
 * Message type with one shared default instance, registered with GeneratedMessage when the class
 * loads. dynamicMethod is a single entry point that shifts the operation code down by one and
 * dispatches on it. It can report or record the memoized initialization byte, build the
 * RawMessageInfo schema, or create an instance or builder. It can also return the default instance
 * or lazily build one shared parser. Instances come only from the private constructor, through
 * defaultInstance or operation 4.
 */
package unnamed;

public final class ComplexEventMessage
        extends ExtendableMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final ComplexEventMessage defaultInstance = new ComplexEventMessage();
    /**
     * Declared after defaultInstance, so it holds the already-built object rather than null.
     */
    public static final ComplexEventMessage DEFAULT_INSTANCE = defaultInstance;

    public String executorFileName = "", description = "";

    public ProtoList fileIndices = EmptyLists.EMPTY_LIST;

    public String featureType = "", rootPath = "", suggestedFeatureVariantId = "";

    public int featureTypeSystemInstruction;

    /**
     * Starts at 2. Operation 2, and any unknown code, overwrites it with 0 for a null operand or 1
     * otherwise, and operation 1 returns it.
     */
    private byte memoizedIsInitialized = 2;

    public int presenceBits;

    public DecoderConfig decoderConfig;

    public int count;

    public Grid source;

    public StringList paths;

    public long timestamp;

    static {
        GeneratedMessage.registerDefaultInstance(ComplexEventMessage.class, defaultInstance);
    }

    private ComplexEventMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object operand) {
        // Operation codes start at 1, so operation 1 reaches case 0 and operation 7 reaches case
        // 6. A code outside 1 to 7 falls to default, which here records the initialization byte
        // just as operation 2 does.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
            default:
                memoizedIsInitialized = (operand == null ? (byte) 0
                        : (byte) 1);
                return null;
            case 2:
                Object[] objects = {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        Index.class,
                        "",
                        FieldDescriptors.COMPLEX_EVENT_VERIFIER,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ComplexEventMessage();
            case 4:
                return new ComplexEventMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field is read once outside the lock and
                // again inside it. Concurrent first callers therefore build at most one
                // DefaultInstanceParser, and later calls skip the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ComplexEventMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceParser(defaultInstance);
                        }
                    }
                }
                return parser;
        }
    }
}
