/*
 * Message type with a nested ValueKindMessage, minLevel and maxLevel both defaulting to 6, and a
 * bit field. When the class loads, it registers its default instance and then creates an extension
 * field tied to Toggle.DEFAULT_INSTANCE. dynamicMethod subtracts one from the operation code and
 * returns the fixed initialization byte, the schema info, a new instance, a builder, the default
 * instance or a lazily created parser.
 */
package unnamed;

public final class LevelMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    /**
     * Assigned once in the static block; being final, it must be set there.
     */
    public static final ExtensionField extension;

    private static volatile MessageParser PARSER;

    public static final LevelMessage defaultInstance = new LevelMessage();

    public int bitField0_;

    public ValueKindMessage nested;

    public int minLevel = 6;

    public int maxLevel = 6;

    static {
        GeneratedMessage.registerDefaultInstance(LevelMessage.class, defaultInstance);
        // Runs after registration and after defaultInstance is built, because the extension is
        // created from defaultInstance; reordering these lines could pass null into it.
        extension = GeneratedMessage.newSingularExtension(Toggle.DEFAULT_INSTANCE, defaultInstance, defaultInstance, 100, MessageType.MESSAGE, LevelMessage.class);
    }

    private LevelMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object operand) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {
                        "",
                        "",
                        "",
                        "",
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new LevelMessage();
            case 4:
                // The short[][][] cast chooses this type's builder constructor overload.
                return new AllowlistConfigBuilder((short[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the parser is created once and returned from the
                // volatile field afterwards.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LevelMessage.class) {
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
