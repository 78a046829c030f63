/*
 * Describes a message type that holds a single int bit field. A shared default instance is
 * registered when the class loads, and dynamicMethod answers numbered requests for message info,
 * new instances, builders, the default instance and a parser that is built once.
 */
package unnamed;

public final class OptionSet extends esp {
    public static final OptionSet DEFAULT_INSTANCE = new OptionSet();
    /**
     * DEFAULT is a second name for the same object, so identity checks against either field agree.
     */
    public static final OptionSet DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int bitField;

    static {
        GeneratedMessage.registerDefaultInstance(OptionSet.class, DEFAULT_INSTANCE);
    }

    private OptionSet() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operations are numbered from 1, so operation 7 lands on case 6 and returns the parser.
        // Operation 2, and any number outside 1 to 7, reaches default, where throwing null raises
        // a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new OptionSet();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (OptionSet.class) {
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
