/*
 * Pairs a FileMessage fileGroup with an int result in an esp message. Every request for its parts
 * goes through dynamicMethod, which for operations 1 and 3 to 7 returns the byte 1, a
 * RawMessageInfo, a fresh copy, a builder, the registered DEFAULT_INSTANCE or one shared parser.
 */
package unnamed;

public final class GroupStatusLog extends esp {
    public static final GroupStatusLog DEFAULT_INSTANCE = new GroupStatusLog();
    private static volatile MessageParser parser;
    public FileMessage fileGroup;
    public int result;

    static {
        GeneratedMessage.registerDefaultInstance(GroupStatusLog.class, DEFAULT_INSTANCE);
    }

    private GroupStatusLog() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation n selects case n minus 1; for example 7 gives case 6, the parser.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two entries, matching the two instance fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new GroupStatusLog();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupStatusLog.class) {
                        result = parser;
                        if (result == null) {
                            // Made at most once: the recheck under the class lock stops a second
                            // thread from replacing a parser the first already stored.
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
