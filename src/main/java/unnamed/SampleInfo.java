/*
 * Message type carrying a bit field, a cohort number and a timestamp. The class registers its
 * default instance when loaded, and dynamicMethod serves instances, builders, message info and one
 * parser shared by all callers.
 */
package unnamed;

public final class SampleInfo extends esp {
    public static final SampleInfo DEFAULT_INSTANCE = new SampleInfo();
    private static volatile MessageParser parser;
    public int bitField;
    public long cohort;
    public Timestamp timestamp;

    static {
        GeneratedMessage.registerDefaultInstance(SampleInfo.class, DEFAULT_INSTANCE);
    }

    private SampleInfo() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SampleInfo();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SampleInfo.class) {
                        // The field is read again under the class lock, so two threads that both
                        // pass the first null check still create just one parser; the volatile
                        // field publishes it to other threads.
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
