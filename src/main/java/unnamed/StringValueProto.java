/*
 * A message type holding one list, values, which starts as ProtoList.EMPTY. The default instance
 * is registered when the class loads, and dynamicMethod answers the numbered requests of the esp
 * base.
 */
package unnamed;

public final class StringValueProto extends esp {
    public static final StringValueProto DEFAULT_INSTANCE = new StringValueProto();
    public static final StringValueProto defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public ProtoList values = ProtoList.EMPTY;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order,
        // so the registered instance is never null.
        GeneratedMessage.registerDefaultInstance(StringValueProto.class, DEFAULT_INSTANCE);
    }

    private StringValueProto() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Unlike the parser, the message info is not cached: a new one is built on every
                // such call.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new StringValueProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (StringValueProto.class) {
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
