/*
 * Stores a bit field, an int status and a fileName string as an esp message. dynamicMethod turns
 * an operation number into the byte 1, a RawMessageInfo, a new instance, a builder,
 * DEFAULT_INSTANCE or a parser created on first demand.
 */
package unnamed;

public final class GroupStatusInfo extends esp {
    public static final GroupStatusInfo DEFAULT_INSTANCE = new GroupStatusInfo();
    private static volatile MessageParser parser;
    public int bitField0;
    public int status;
    /**
     * Starts as the empty string rather than null, so a fresh message has a non-null fileName.
     */
    public String fileName = "";

    static {
        GeneratedMessage.registerDefaultInstance(GroupStatusInfo.class, DEFAULT_INSTANCE);
    }

    /**
     * Private: instances come only from DEFAULT_INSTANCE or operation 4 of dynamicMethod.
     */
    private GroupStatusInfo() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new GroupStatusInfo();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupStatusInfo.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Reached by operation 2 and by any number outside 1 to 7; throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
