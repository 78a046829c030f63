/*
 * A message type with a model name and a presence bit field, registered through its shared default
 * instance when the class initializes. dynamicMethod serves the per-operation objects and creates
 * the parser only on first request.
 */
package unnamed;

public final class ExperimentConfig extends esp {
    public static final ExperimentConfig DEFAULT_INSTANCE = new ExperimentConfig();
    private static volatile MessageParser parser;
    public int presenceBits;
    public String modelName = "";

    static {
        GeneratedMessage.registerDefaultInstance(ExperimentConfig.class, DEFAULT_INSTANCE);
    }

    private ExperimentConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ExperimentConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile field into a local lets the common path skip the lock; the
                // second check under the lock stops a second parser being built when two threads
                // arrive together.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ExperimentConfig.class) {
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
