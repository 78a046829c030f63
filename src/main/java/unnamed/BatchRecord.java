package unnamed;

public final class BatchRecord extends esp {
    public static final BatchRecord DEFAULT_INSTANCE = new BatchRecord();
    private static volatile MessageParser parser;
    public int bitField;
    public int status;
    public int sourceId;
    public long startTime;
    public long endTime;

    static {
        GeneratedMessage.registerDefaultInstance(BatchRecord.class, DEFAULT_INSTANCE);
    }

    private BatchRecord() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new BatchRecord();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (BatchRecord.class) {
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
