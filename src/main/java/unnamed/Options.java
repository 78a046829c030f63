/*
 * Describes a message type holding a bit field, an int of flags and two strings that start empty
 * rather than null. The default instance is registered at class load, and dynamicMethod serves the
 * numbered requests for message info, fresh instances, builders, the default and the shared
 * parser.
 */
package unnamed;

public final class Options extends esp {
    public static final Options DEFAULT_INSTANCE = new Options();
    private static volatile MessageParser parser;
    public int bitField;
    public int flags;
    public String pattern = "";
    public String separator = "";

    static {
        GeneratedMessage.registerDefaultInstance(Options.class, DEFAULT_INSTANCE);
    }

    private Options() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new Options();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The first volatile read skips the lock once a parser exists. The second read
                // inside the lock stops two racing threads from each building and publishing their
                // own parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (Options.class) {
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
