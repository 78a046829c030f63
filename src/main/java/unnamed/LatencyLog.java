/*
 * A message recording an attempt count and a start and an end time in milliseconds, with one
 * shared default instance registered at class load and generic operations dispatched through
 * dynamicMethod.
 */
package unnamed;

public final class LatencyLog extends esp {
    public static final LatencyLog DEFAULT_INSTANCE = new LatencyLog();
    private static volatile MessageParser parser;
    public int attempts;
    public long startMillis;
    public long endMillis;

    static {
        GeneratedMessage.registerDefaultInstance(LatencyLog.class, DEFAULT_INSTANCE);
    }

    private LatencyLog() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // The operation is shifted by one: operation 1 answers with the byte 1, 4 makes a new
        // empty message, 6 returns the default instance.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LatencyLog();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is made once, lazily; the volatile field lets a later thread skip the
                // lock, and the recheck inside the lock stops a second parser being made.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (LatencyLog.class) {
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
