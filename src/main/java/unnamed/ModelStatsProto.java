/*
 * Message holding per-model stats (a feature id and version, a status, a nested LatencyStatsProto
 * and a bit field), whose generic operations are served by dispatch. One default instance is
 * registered at class load; dispatch returns it, a fresh instance, a builder, message info or a
 * shared parser, by operation code.
 */
package unnamed;

public final class ModelStatsProto extends GeneratedMessage implements DynamicMessage {
    public static final ModelStatsProto DEFAULT_INSTANCE;
    private static volatile EventAnnotation PARSER;

    public int bitField;

    public LatencyStatsProto latencyStats;

    public int status;

    public int featureVersion;

    public int featureId;

    static {
        ModelStatsProto instance = new ModelStatsProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ModelStatsProto.class, instance);
    }

    private ModelStatsProto() {}

    @Override
    public final Object dispatch(int operation, Object data) {
        // Codes run one below the operation, so operation 2 and codes outside 1 to 7 fall to the
        // default branch.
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
                return new ModelStatsProto();
            case 4:
                // The null typed as char[] picks a different AllowlistConfigBuilder constructor
                // than the short[] one LatencyStatsProto uses.
                return new AllowlistConfigBuilder((char[]) null, (char[]) null, (char[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and rechecked under the class lock, so at most one parser is
                // created and published.
                EventAnnotation parser = PARSER;
                if (parser == null) {
                    synchronized (ModelStatsProto.class) {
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
