/*
 * Defines a message holding an ExperimentConfig and a CountedMessage, with behaviour supplied
 * through the common dynamicMethod switch. Its default instance and lazily made parser are stored
 * in static fields.
 */
package unnamed;

public final class EngineSettings extends esp {
    public static final EngineSettings DEFAULT_INSTANCE = new EngineSettings();
    private static volatile MessageParser parser;
    /**
     * Both nested messages are null on new instances, and nothing in this class fills them.
     */
    public ExperimentConfig experimentConfig;
    public CountedMessage countedMessage;

    static {
        GeneratedMessage.registerDefaultInstance(EngineSettings.class, DEFAULT_INSTANCE);
    }

    private EngineSettings() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two entries, matching the two nested fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new EngineSettings();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy avoids a second volatile read on the fast path, once the parser
                // already exists.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (EngineSettings.class) {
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
