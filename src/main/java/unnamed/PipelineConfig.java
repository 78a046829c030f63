/*
 * Describes a message type with a bit field, an enabled flag and a nested Options message. The
 * default instance is registered at class load, and dynamicMethod dispatches numbered requests for
 * message info, new instances, builders, the default and a shared parser.
 */
package unnamed;

public final class PipelineConfig extends esp {
    public static final PipelineConfig DEFAULT_INSTANCE = new PipelineConfig();
    private static volatile MessageParser parser;
    public int bitField;
    public boolean enabled;
    /**
     * Starts as null, not as Options.DEFAULT_INSTANCE, so code that reads it must handle null.
     */
    public Options options;

    static {
        GeneratedMessage.registerDefaultInstance(PipelineConfig.class, DEFAULT_INSTANCE);
    }

    private PipelineConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation numbers are shifted down by one, so operation 6 reaches case 5 and returns the
        // shared default instance rather than a copy.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new PipelineConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (PipelineConfig.class) {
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

    // A generated builder helper whose body is not in the first commit; no field it could change
    // is read by any caller.
    public static void normalize(PipelineConfig config) {
    }
}
