/*
 * Message type whose one default instance is registered with GeneratedMessage when the class
 * loads. dynamicMethod answers the runtime's requests by operation number with the initialization
 * byte, message info, new instances, builders, the default instance or a lazily built parser.
 */
package unnamed;

public final class ModelSpec extends esp {
    /**
     * The three constants hold the same object, so identity comparisons against any of them agree.
     */
    public static final ModelSpec DEFAULT_INSTANCE = new ModelSpec();
    public static final ModelSpec defaultInstance = DEFAULT_INSTANCE;
    public static final ModelSpec DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int bitField;
    public int presenceBits;
    public int type;
    public String baseName = "";
    public String fullName = "";
    public String tag = "";
    public ExecutorSpec executor;
    public ExecutorSpec alternateExecutor;
    public CountedMessage countedMessage;
    public ModeConfig mode;

    static {
        GeneratedMessage.registerDefaultInstance(ModelSpec.class, DEFAULT_INSTANCE);
    }

    private ModelSpec() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation n maps to case n-1: operation 7 reaches case 6 and returns the parser, and
        // operation 2 falls to default and throws a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ModelSpec();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    // Double-checked locking on the volatile field means at most one parser is
                    // built and published, even when the first calls race.
                    synchronized (ModelSpec.class) {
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
