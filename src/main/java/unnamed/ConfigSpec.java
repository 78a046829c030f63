/*
 * A message type holding a flags int and a file name, reachable as both DEFAULT_INSTANCE and
 * DEFAULT; dynamicMethod supplies its default, new instances, builders, message info and a parser
 * built on first request.
 */
package unnamed;

public final class ConfigSpec extends esp {
    public static final ConfigSpec DEFAULT_INSTANCE = new ConfigSpec();
    /**
     * An alias, not a second instance: both names refer to the one registered default.
     */
    public static final ConfigSpec DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int flags;
    /**
     * Starts as an empty string rather than null, so a fresh instance always has a string here.
     */
    public String fileName = "";

    static {
        GeneratedMessage.registerDefaultInstance(ConfigSpec.class, DEFAULT_INSTANCE);
    }

    private ConfigSpec() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ConfigSpec();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                // The parser is created at most once; the second null check under the class lock
                // stops two racing threads from each building one.
                if (result == null) {
                    synchronized (ConfigSpec.class) {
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
