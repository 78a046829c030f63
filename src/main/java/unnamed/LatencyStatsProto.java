/*
 * Message holding one latency record (start and end times, suspended duration, a package uid and a
 * bit field), whose generic operations are served by dispatch. One default instance is created and
 * registered with GeneratedMessage at class load; dispatch returns it, a fresh instance, a
 * builder, message info over it, or a parser bound to it, by operation code.
 */
package unnamed;

public final class LatencyStatsProto extends GeneratedMessage implements DynamicMessage {
    public static final LatencyStatsProto DEFAULT_INSTANCE;
    private static volatile EventAnnotation PARSER;

    public long endTimeMillis;

    public long startTimeMillis;

    public long suspendedDurationMillis;
    public int bitField;

    public int packageUid;

    static {
        LatencyStatsProto instance = new LatencyStatsProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(LatencyStatsProto.class, instance);
    }

    private LatencyStatsProto() {}

    @Override
    public final Object dispatch(int operation, Object data) {
        // The code is shifted down by one, so operation 1 lands on case 0; operation 2 and any
        // code outside 1 to 7 reach the default branch.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] fields = new Object[]{
                    "",
                    "",
                    "",
                    "",
                    ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE,
                    "",
                    fields);
            case 3:
                return new LatencyStatsProto();
            case 4:
                return new AllowlistConfigBuilder((short[]) null, (char[]) null, (char[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so the unlocked read sees a fully
                // built parser, and the second read under the class lock keeps two threads from
                // each creating one.
                EventAnnotation parser = PARSER;
                if (parser == null) {
                    synchronized (LatencyStatsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Throwing null raises a NullPointerException.
                throw null;
        }
    }
}
