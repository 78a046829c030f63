package unnamed;

public final class GroupRecord extends esp {
    public static final GroupRecord DEFAULT_INSTANCE = new GroupRecord();
    private static volatile MessageParser parser;
    public int extendedBits;
    public ItemGroup itemGroup;

    static {
        GeneratedMessage.registerDefaultInstance(GroupRecord.class, DEFAULT_INSTANCE);
    }

    private GroupRecord() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new GroupRecord();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupRecord.class) {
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
