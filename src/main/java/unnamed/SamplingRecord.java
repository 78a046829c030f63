/*
 * Message type recording whether a sample was taken, its timestamp, and flags for percent and
 * interval sampling, plus a bit field. dynamicMethod serves its default instance, new instances,
 * builders and parser.
 */
package unnamed;

public final class SamplingRecord extends esp {
    public static final SamplingRecord DEFAULT_INSTANCE = new SamplingRecord();
    private static volatile MessageParser parser;
    public int bitField;
    public boolean sampled;
    public long timestamp;
    public boolean percentSampled;
    public boolean intervalSampled;

    static {
        GeneratedMessage.registerDefaultInstance(SamplingRecord.class, DEFAULT_INSTANCE);
    }

    /**
     * The constructor is private, so outside code gets instances only through DEFAULT_INSTANCE or
     * operation 4 of dynamicMethod.
     */
    private SamplingRecord() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SamplingRecord();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Once the parser is set, callers take this fast path and read the volatile field
                // without taking the class lock.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SamplingRecord.class) {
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
