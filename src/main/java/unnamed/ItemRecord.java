package unnamed;

public final class ItemRecord extends esp {
    public static final ItemRecord DEFAULT_INSTANCE = new ItemRecord();
    private static volatile MessageParser parser;
    public int bitField;
    public String name = "";
    public String category = "";
    public String label = "";
    public int version;
    public int itemCount;
    public int matchingCount;
    public boolean hasTags;
    public long timestamp;

    static {
        GeneratedMessage.registerDefaultInstance(ItemRecord.class, DEFAULT_INSTANCE);
    }

    private ItemRecord() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ItemRecord();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ItemRecord.class) {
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
