package unnamed;

public final class ConfigEntry extends esp {
    public static final ConfigEntry DEFAULT_INSTANCE = new ConfigEntry();
    private static volatile MessageParser parser;
    public int bitField;
    public String name = "";
    public GeneratedList values = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigEntry.class, DEFAULT_INSTANCE);
    }

    private ConfigEntry() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigEntry();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ConfigEntry.class) {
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
