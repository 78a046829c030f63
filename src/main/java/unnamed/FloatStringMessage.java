/*
 * Message type pairing a text string, which defaults to empty, with a float score. One default
 * instance is registered when the class loads. dynamicMethod subtracts one from the operation code
 * and returns the fixed initialization byte, the schema info, a new instance, a builder, the
 * default instance or one lazily built parser.
 */
package unnamed;

public final class FloatStringMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final FloatStringMessage defaultInstance = new FloatStringMessage();

    private int bitField;

    public String text = "";

    public float score;

    static {
        GeneratedMessage.registerDefaultInstance(FloatStringMessage.class, defaultInstance);
    }

    /**
     * Private, so new objects come only from defaultInstance or operation 4.
     */
    private FloatStringMessage() {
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
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new FloatStringMessage();
            case 4:
                // The char[][] cast on the null argument picks a specific AllowlistConfigBuilder
                // constructor overload.
                return new AllowlistConfigBuilder((char[][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field builds the parser once and lets
                // later calls return it without locking.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FloatStringMessage.class) {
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
