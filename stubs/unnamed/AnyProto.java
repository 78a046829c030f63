// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

public final class AnyProto extends esp {
    public static final AnyProto DEFAULT_INSTANCE = new AnyProto();
    private static volatile MessageParser parser;
    public String typeUrl = "";
    public erq value = ProtoBytes.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(AnyProto.class, DEFAULT_INSTANCE);
    }

    private AnyProto() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new AnyProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (AnyProto.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // An operation with no case throws NullPointerException here, where protobuf's
                // generated lite code throws UnsupportedOperationException.
                throw null;
        }
    }
}
