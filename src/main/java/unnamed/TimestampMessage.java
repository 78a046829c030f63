/*
 * A generated message holding seconds, nanos and a byte string field that starts empty. Its one
 * default instance is registered at class load and also exposed under a second name. dynamicMethod
 * answers the message runtime by operation number less one: a marker, schema info, a new instance,
 * a builder, the default instance or the lazily built parser.
 */
package unnamed;

public final class TimestampMessage extends esp {
    public static final TimestampMessage DEFAULT_INSTANCE = new TimestampMessage();
    public static final TimestampMessage defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public long seconds;
    public int nanos;
    public eto timestamps = EmptyByteString.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(TimestampMessage.class, DEFAULT_INSTANCE);
    }

    private TimestampMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TimestampMessage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read once without the lock and rechecked under the class lock, so concurrent
                // first calls build the parser only once.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (TimestampMessage.class) {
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
