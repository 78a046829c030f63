/*
 * Declares a message type with two int fields and a string that starts empty. Its one
 * dynamicMethod answers requests by operation number with a marker byte, message info, a fresh
 * instance, a builder, the shared default instance, or a parser built lazily.
 */
package unnamed;

public final class DecodeParams extends esp {
    public static final DecodeParams DEFAULT_INSTANCE = new DecodeParams();
    private static volatile MessageParser parser;
    public int b;
    public String c = "";
    public int d;

    static {
        // This runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order, so the instance registered here is never null.
        GeneratedMessage.registerDefaultInstance(DecodeParams.class, DEFAULT_INSTANCE);
    }

    private DecodeParams() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new DecodeParams();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DecodeParams.class) {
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
