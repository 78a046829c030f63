/*
 * A message type with a bit field, a ModeSettings part and an extensions list; dynamicMethod
 * serves its registered default instance, new instances, builders, message info and a shared
 * parser built on first request.
 */
package unnamed;

public final class ConfigMessage extends esp {
    public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private static volatile MessageParser parser;
    public int bitField;
    public ModeSettings modeSettings;
    /**
     * Starts as the shared ProtoList.EMPTY rather than a new list, while modeSettings stays null
     * until set.
     */
    public ProtoList extensions = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    private ConfigMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without a lock, and only
                // a null result takes the class lock and checks again, so racing callers end up
                // sharing one parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ConfigMessage.class) {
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
