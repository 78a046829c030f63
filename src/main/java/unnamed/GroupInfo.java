/*
 * A message with no fields of its own: its message info carries an empty object array. Only its
 * class, default instance and parser set it apart.
 */
package unnamed;

public final class GroupInfo extends esp {
    public static final GroupInfo DEFAULT_INSTANCE = new GroupInfo();
    private static volatile MessageParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(GroupInfo.class, DEFAULT_INSTANCE);
    }

    private GroupInfo() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The empty array matches the absence of fields; adding a field means adding its
                // entry here as well.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new GroupInfo();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupInfo.class) {
                        result = parser;
                        if (result == null) {
                            // The parser is built once for the class, and every later operation 7
                            // returns that same object.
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
