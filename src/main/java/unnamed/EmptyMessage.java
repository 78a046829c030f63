/*
 * Message type with no schema objects: its RawMessageInfo is built with a null array. The default
 * instance is created and registered in a single static block. dynamicMethod shifts operation
 * codes down by one and returns the fixed initialization byte, the schema info, a new instance, a
 * builder, the default instance or a lazily built shared parser.
 */
package unnamed;

public final class EmptyMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final EmptyMessage defaultInstance;

    static {
        // Assigned before registerDefaultInstance so that registration receives the object and not
        // null.
        defaultInstance = new EmptyMessage();
        GeneratedMessage.registerDefaultInstance(EmptyMessage.class, defaultInstance);
    }

    private EmptyMessage() {
        ProtoDefaults defaults = ProtoDefaults.INSTANCE;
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
                return new RawMessageInfo(defaultInstance, "", null);
            case 3:
                return new EmptyMessage();
            case 4:
                // The char[][][] cast selects a builder constructor overload different from the
                // other message types' casts.
                return new AllowlistConfigBuilder((char[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // Built at most once under the class lock; the volatile field makes the finished
                // parser visible to other threads.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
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
