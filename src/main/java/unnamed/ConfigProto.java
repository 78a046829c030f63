/*
 * A message type carrying three download conditions (cellular, wifi and idle) plus a bit field;
 * dynamicMethod hands out the registered default, new instances, builders, message info or a
 * parser built on first request.
 */
package unnamed;

public final class ConfigProto extends esp {
    public static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    private static volatile MessageParser parser;
    public int bitField;
    public boolean allowCellular;
    public boolean allowWifi;
    /**
     * Each condition is false until set, so all three are false on the default instance.
     */
    public boolean requireIdle;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    private ConfigProto() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operations 1, 3, 4, 5, 6 and 7 map to cases 0 and 2 to 6; operation 2 and any other
        // value end in the NullPointerException that throw null raises.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ConfigProto.class) {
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
