/*
 * Message type with a bit field, an index, a rank and a coords field. Its registered default
 * instance backs dynamicMethod, which returns info, instances, builders and a parser per operation
 * number.
 */
package unnamed;

public final class ScoredPoint extends esp {
    public static final ScoredPoint DEFAULT_INSTANCE = new ScoredPoint();
    private static volatile MessageParser parser;
    public int bitField0_;
    public int index;
    public int rank;
    public esb coords;

    static {
        // This block must follow the DEFAULT_INSTANCE initializer, which textual order guarantees;
        // moving it above that line would register null.
        GeneratedMessage.registerDefaultInstance(ScoredPoint.class, DEFAULT_INSTANCE);
    }

    private ScoredPoint() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ScoredPoint();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ScoredPoint.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // throw null raises a NullPointerException for any operation number without a
                // case.
                throw null;
        }
    }
}
