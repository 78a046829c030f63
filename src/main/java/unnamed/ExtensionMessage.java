/*
 * A message type with a retention duration, mode settings and a bit field. Like the other message
 * types, it registers one shared default instance at class initialization, answers numbered
 * operations in dynamicMethod and builds its parser on first use.
 */
package unnamed;

public final class ExtensionMessage extends esp {
    public static final ExtensionMessage DEFAULT_INSTANCE = new ExtensionMessage();
    private static volatile MessageParser parser;
    public int bitField;
    /**
     * Message fields start null on every instance, the default included, until set.
     */
    public DurationProto retention;
    public ModeSettings modeSettings;

    static {
        GeneratedMessage.registerDefaultInstance(ExtensionMessage.class, DEFAULT_INSTANCE);
    }

    private ExtensionMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ExtensionMessage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking keeps the parser single even when threads race on first
                // use.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ExtensionMessage.class) {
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
