/*
 * Describes a message type with a bit field and float x and y that start at 0. The default
 * instance is registered at class load, and dynamicMethod dispatches numbered requests for message
 * info, fresh instances, builders, the default and the parser.
 */
package unnamed;

public final class PointSpec extends esp {
    public static final PointSpec DEFAULT_INSTANCE = new PointSpec();
    private static volatile MessageParser parser;
    public int bitField0_;
    public float x;
    public float y;

    static {
        GeneratedMessage.registerDefaultInstance(PointSpec.class, DEFAULT_INSTANCE);
    }

    private PointSpec() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Subtracting one means operation 1 hits case 0 and returns byte 1, while operation 2
        // reaches default.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new PointSpec();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read avoids the lock after the first build,
                // and the recheck inside keeps the parser to a single instance.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (PointSpec.class) {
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
