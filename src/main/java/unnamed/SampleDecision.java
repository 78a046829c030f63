/*
 * Message type with a presence bit field and an enabled flag. Its one shared default instance is
 * registered with GeneratedMessage when the class loads, and dynamicMethod hands out message info,
 * fresh instances, builders, the default instance and a lazily built parser by operation number.
 */
package unnamed;

public final class SampleDecision extends esp {
    public static final SampleDecision DEFAULT_INSTANCE = new SampleDecision();
    private static volatile MessageParser parser;
    public int bitField0_;
    public boolean enabled;

    static {
        GeneratedMessage.registerDefaultInstance(SampleDecision.class, DEFAULT_INSTANCE);
    }

    private SampleDecision() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation numbers start at 1, so operation 1 returns the byte 1 and operation 7 returns
        // the parser. A number with no case throws a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SampleDecision();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SampleDecision.class) {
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
