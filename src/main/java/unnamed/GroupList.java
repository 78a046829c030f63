/*
 * A message holding two lists, entries and groups, both starting as the shared empty list.
 */
package unnamed;

public final class GroupList extends esp {
    public static final GroupList DEFAULT_INSTANCE = new GroupList();
    /**
     * The same object as DEFAULT_INSTANCE, so code using either name reads and compares the same
     * instance.
     */
    public static final GroupList DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public ProtoList entries = ProtoList.EMPTY;
    public ProtoList groups = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(GroupList.class, DEFAULT_INSTANCE);
    }

    private GroupList() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info array has two entries, one for each of the two list fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new GroupList();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupList.class) {
                        result = parser;
                        if (result == null) {
                            // Built at most once under the class lock; the volatile field makes
                            // the finished parser visible to other threads.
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
