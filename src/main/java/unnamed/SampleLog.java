/*
 * Message type holding a single count. Its default instance is registered when the class loads,
 * and dynamicMethod answers the numbered operations for it.
 */
package unnamed;

public final class SampleLog extends esp {
    public static final SampleLog DEFAULT_INSTANCE = new SampleLog();
    private static volatile MessageParser parser;
    public int count;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered here.
        GeneratedMessage.registerDefaultInstance(SampleLog.class, DEFAULT_INSTANCE);
    }

    private SampleLog() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Subtracting 1 maps operation 1 to case 0. Operation 2 has no case and, like any other
        // unlisted number, throws a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new SampleLog();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SampleLog.class) {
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
