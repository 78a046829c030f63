/*
 * Holds one WeightValue, audioLevel, plus its presence bits in a message registered with a shared
 * default instance. dynamicMethod hands out fresh instances, builders, the default and a lazily
 * made parser.
 */
package unnamed;

public final class RecognitionEvent extends esp {
    public static final RecognitionEvent DEFAULT_INSTANCE = new RecognitionEvent();
    private static volatile MessageParser parser;
    public int presenceBits;
    public WeightValue audioLevel;

    static {
        GeneratedMessage.registerDefaultInstance(RecognitionEvent.class, DEFAULT_INSTANCE);
    }

    private RecognitionEvent() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                // A new instance, distinct from DEFAULT_INSTANCE, which stays shared.
                return new RecognitionEvent();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read into a local once so the volatile field is not reread after the null check;
                // the class lock guards the single creation.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (RecognitionEvent.class) {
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
