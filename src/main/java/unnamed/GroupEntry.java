package unnamed;

public final class GroupEntry extends esp {
    public static final GroupEntry DEFAULT_INSTANCE = new GroupEntry();
    private static volatile MessageParser parser;
    public FileGroupKey key;

    static {
        GeneratedMessage.registerDefaultInstance(GroupEntry.class, DEFAULT_INSTANCE);
    }

    private GroupEntry() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new GroupEntry();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupEntry.class) {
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
