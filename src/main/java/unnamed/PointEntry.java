/*
 * Describes a message type with a coords value of type esb and two int fields, index and rank,
 * both starting at 0. The default instance is registered at load, and dynamicMethod answers the
 * numbered operations.
 */
package unnamed;

public final class PointEntry extends esp {
    public static final PointEntry DEFAULT_INSTANCE = new PointEntry();
    private static volatile MessageParser parser;
    public esb coords;
    public int index;
    public int rank;

    static {
        GeneratedMessage.registerDefaultInstance(PointEntry.class, DEFAULT_INSTANCE);
    }

    private PointEntry() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // For example, operation 3 becomes case 2 and returns message info; operation 5 becomes
        // case 4 and returns a builder.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new PointEntry();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (PointEntry.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                // Every caller gets this same parser once it has been created.
                return result;
            default:
                throw null;
        }
    }
}
