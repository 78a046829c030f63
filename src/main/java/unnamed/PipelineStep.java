/*
 * Describes a message type with a bit field and one nested LevelSettings value. A default instance
 * is registered as the class loads, and dynamicMethod answers numbered requests for info, fresh
 * instances, builders, the default and a parser.
 */
package unnamed;

public final class PipelineStep extends esp {
    public static final PipelineStep DEFAULT_INSTANCE = new PipelineStep();
    private static volatile MessageParser parser;
    public int bitField;
    /**
     * Null until assigned, so callers reading it need a null check.
     */
    public LevelSettings settings;

    static {
        GeneratedMessage.registerDefaultInstance(PipelineStep.class, DEFAULT_INSTANCE);
    }

    private PipelineStep() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new PipelineStep();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field lets the unlocked read see a fully
                // built parser, and the locked recheck prevents a second one.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (PipelineStep.class) {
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
