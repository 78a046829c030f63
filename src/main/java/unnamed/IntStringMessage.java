/*
 * Message type pairing a text string, which defaults to empty, with an int number, and with no bit
 * field. The default instance is registered at class load. dynamicMethod shifts the operation code
 * down by one and hands back the fixed initialization byte, the schema info, a new instance, a
 * builder, the default instance or a shared parser created on first use.
 */
package unnamed;

public final class IntStringMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final IntStringMessage defaultInstance = new IntStringMessage();

    public String text = "";

    public int number;

    static {
        GeneratedMessage.registerDefaultInstance(IntStringMessage.class, defaultInstance);
    }

    /**
     * Private, so instances come only from defaultInstance or operation 4.
     */
    private IntStringMessage() {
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
                return new IntStringMessage();
            case 4:
                // The byte[][] cast resolves which builder constructor overload is called with
                // these null arguments.
                return new AllowlistConfigBuilder((byte[][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // The second read inside the lock keeps two racing threads from each creating a
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (IntStringMessage.class) {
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
