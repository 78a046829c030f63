// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

public final class Timestamp extends esp {
    public static final Timestamp DEFAULT_INSTANCE = new Timestamp();
    private static volatile MessageParser parser;
    public long seconds;
    public int nanos;

    static {
        GeneratedMessage.registerDefaultInstance(Timestamp.class, DEFAULT_INSTANCE);
    }

    private Timestamp() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Timestamp();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (Timestamp.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            // Any other operation code throws a NullPointerException in this stub, unlike
            // protobuf-lite's generated messages, which throw UnsupportedOperationException.
            default:
                throw null;
        }
    }
}
