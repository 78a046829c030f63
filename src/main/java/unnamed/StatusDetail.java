package unnamed;

public final class StatusDetail extends esp {
    public static final StatusDetail DEFAULT_INSTANCE = new StatusDetail();
    public static final StatusDetail defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int valueCase;
    public Object value;

    static {
        GeneratedMessage.registerDefaultInstance(StatusDetail.class, DEFAULT_INSTANCE);
    }

    private StatusDetail() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new StatusDetail();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (StatusDetail.class) {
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
