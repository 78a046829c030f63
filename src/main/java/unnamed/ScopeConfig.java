/*
 * Message type holding a bit field and a kind number. DEFAULT and DEFAULT_INSTANCE name the same
 * registered object, and dynamicMethod builds instances, builders and a single lazily created
 * parser.
 */
package unnamed;

public final class ScopeConfig extends esp {
    public static final ScopeConfig DEFAULT_INSTANCE = new ScopeConfig();
    /**
     * This is an alias, not a second instance, so DEFAULT == DEFAULT_INSTANCE holds and either
     * name reaches the registered default.
     */
    public static final ScopeConfig DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int bitField;
    public int kind;

    static {
        GeneratedMessage.registerDefaultInstance(ScopeConfig.class, DEFAULT_INSTANCE);
    }

    private ScopeConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 3 yields the message info, 4 a fresh instance, 5 a builder and 6 the default
        // instance.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ScopeConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ScopeConfig.class) {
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
