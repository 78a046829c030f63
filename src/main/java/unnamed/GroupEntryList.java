/*
 * A message whose entries list starts as the shared empty ProtoList, with the same operation table
 * and lazily built parser as GroupEntry.
 */
package unnamed;

public final class GroupEntryList extends esp {
    public static final GroupEntryList DEFAULT_INSTANCE = new GroupEntryList();
    private static volatile MessageParser parser;
    public ProtoList entries = ProtoList.EMPTY;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned here;
        // registering before that line would register null.
        GeneratedMessage.registerDefaultInstance(GroupEntryList.class, DEFAULT_INSTANCE);
    }

    private GroupEntryList() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new GroupEntryList();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupEntryList.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Any operation without a case, such as 2 or 8, throws a NullPointerException,
                // because throw null throws one.
                throw null;
        }
    }
}
