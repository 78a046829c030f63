/*
 * A message type with five string fields, all starting empty, and two int fields starting at zero;
 * dynamicMethod serves the shared default instance, new instances, a builder and one parser shared
 * by all threads.
 */
package unnamed;

public final class StringList extends esp {
    public static final StringList DEFAULT_INSTANCE = new StringList();
    /**
     * The three constants hold the same instance, so any of them may be compared by identity with
     * the default.
     */
    public static final StringList defaultInstance = DEFAULT_INSTANCE;
    public static final StringList DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int presenceBits;
    public int flags;
    public String first = "";
    public String second = "";
    public String firstName = "";
    public String secondName = "";
    public String thirdName = "";

    static {
        GeneratedMessage.registerDefaultInstance(StringList.class, DEFAULT_INSTANCE);
    }

    private StringList() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StringList();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                // Double-checked locking: the volatile field lets a thread see a parser another
                // thread finished building, and the second check under the class lock makes only
                // one parser ever be stored.
                if (result == null) {
                    synchronized (StringList.class) {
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
