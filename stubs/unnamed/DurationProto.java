// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

public final class DurationProto extends esp {
    public static final DurationProto DEFAULT_INSTANCE = new DurationProto();
    private static volatile MessageParser parser;
    public long seconds;
    public int nanos;

    static {
        GeneratedMessage.registerDefaultInstance(DurationProto.class, DEFAULT_INSTANCE);
    }

    private DurationProto() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new DurationProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DurationProto.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            // Case 1, setting the memoized initialized flag, has no branch and throws here;
            // protobuf's generated lite messages return null for it.
            default:
                throw null;
        }
    }
}
