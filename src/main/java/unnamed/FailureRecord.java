/*
 * A message holding a failure count and the time of the last failure in milliseconds, beside a
 * presenceBits word. dynamicMethod hands out the shared default instance, new instances, builders,
 * a layout description and one shared parser.
 */
package unnamed;

public final class FailureRecord extends esp {
    public static final FailureRecord DEFAULT_INSTANCE = new FailureRecord();
    private static volatile MessageParser parser;
    public int presenceBits;
    public int failureCount;
    public long lastFailureMillis;

    static {
        GeneratedMessage.registerDefaultInstance(FailureRecord.class, DEFAULT_INSTANCE);
    }

    private FailureRecord() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // For example, operation 1 reaches case 0 and answers 1 as a byte, and operation 4 reaches
        // case 3 and makes a new record. Operation 2 and any unknown number throw a
        // NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FailureRecord();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FailureRecord.class) {
                        result = parser;
                        if (result == null) {
                            // The parser wraps the default instance and is stored only if the
                            // second check still finds the field null.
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
