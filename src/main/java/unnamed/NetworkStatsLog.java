/*
 * Message type holding one repeated field of group statistics, with a registered default instance
 * and a lazily created, once-only parser.
 */
package unnamed;

public final class NetworkStatsLog extends esp {
    public static final NetworkStatsLog DEFAULT_INSTANCE = new NetworkStatsLog();
    private static volatile MessageParser parser;
    /**
     * Every instance starts out referring to ProtoList.EMPTY rather than to its own list.
     */
    public ProtoList groupStats = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(NetworkStatsLog.class, DEFAULT_INSTANCE);
    }

    private NetworkStatsLog() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Cases map to operation minus one; operations outside 1 and 3 to 7 end in a
        // NullPointerException from throw null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new NetworkStatsLog();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    // Only the first caller to find the field null under the lock builds the
                    // parser; later callers return the published one.
                    synchronized (NetworkStatsLog.class) {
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
