/*
 * A generated message with start and end times in microseconds and a bit field, whose one default
 * instance is registered when the class loads. dynamicMethod maps its operation number, less one,
 * to a marker, schema info, a fresh instance, a builder, the default instance or the shared
 * parser.
 */
package unnamed;

public final class TimingInfo extends esp {
    public static final TimingInfo DEFAULT_INSTANCE = new TimingInfo();
    private static volatile MessageParser parser;
    public int bitField;
    public long startMicros;
    public long endMicros;

    static {
        GeneratedMessage.registerDefaultInstance(TimingInfo.class, DEFAULT_INSTANCE);
    }

    private TimingInfo() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TimingInfo();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read once without the lock, then rechecked under the class lock, so only one
                // parser is stored.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (TimingInfo.class) {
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
