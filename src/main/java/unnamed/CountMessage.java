/*
 * Message type holding an int count and a private bit field, with one default instance registered
 * at class load. dynamicMethod subtracts one from the operation code and dispatches on it. It
 * returns a constant initialization byte of 1, the schema info, a new instance, a builder, the
 * default instance, or one lazily created shared parser.
 */
package unnamed;

public final class CountMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final CountMessage defaultInstance = new CountMessage();
    /**
     * Initialized after defaultInstance, so both names refer to the same object.
     */
    public static final CountMessage DEFAULT_INSTANCE = defaultInstance;

    private int bitField;

    public int count;

    static {
        GeneratedMessage.registerDefaultInstance(CountMessage.class, defaultInstance);
    }

    private CountMessage() {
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
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new CountMessage();
            case 4:
                // The byte[][][] cast on the null first argument picks one AllowlistConfigBuilder
                // constructor overload; an uncast null could match several reference-typed
                // overloads and not compile.
                return new AllowlistConfigBuilder((byte[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile read, lock and second read ensure at most one parser is built even
                // when first calls race.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CountMessage.class) {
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
