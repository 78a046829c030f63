package unnamed;

public final class UsageSnapshot extends esp {
    public static final UsageSnapshot DEFAULT_INSTANCE = new UsageSnapshot();
    private static volatile MessageParser parser;
    public int bitField;
    public SampleInfo info;
    public GeneratedList entries = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(UsageSnapshot.class, DEFAULT_INSTANCE);
    }

    private UsageSnapshot() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new UsageSnapshot();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (UsageSnapshot.class) {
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
