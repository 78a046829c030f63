package unnamed;

public final class ConfigMap extends esp {
    public static final ConfigMap DEFAULT_INSTANCE = new ConfigMap();
    private static volatile MessageParser parser;
    public ProtoMap entries = EmptyByteString.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigMap.class, DEFAULT_INSTANCE);
    }

    private ConfigMap() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ConfigMap();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ConfigMap.class) {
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
