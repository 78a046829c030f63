package unnamed;

public final class ConfigFileB extends esp {
    public static final ConfigFileB DEFAULT_INSTANCE = new ConfigFileB();
    private static volatile MessageParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigFileB.class, DEFAULT_INSTANCE);
    }

    private ConfigFileB() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ConfigFileB();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ConfigFileB.class) {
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
