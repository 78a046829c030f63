/*
 * Holds a message type whose behaviour is reached through dynamicMethod, which, by operation code,
 * hands out an initialized marker, message info, new instances, builders, the default instance, or
 * a parser made once on demand.
 */
package unnamed;

public final class DraftLengthConfig extends esp {
    public static final DraftLengthConfig DEFAULT_INSTANCE = new DraftLengthConfig();
    private static volatile MessageParser parser;
    public int presenceBits;
    public long count;

    static {
        // Static initializers run in source order, so this sees DEFAULT_INSTANCE already assigned;
        // placed above that field, it would register null.
        GeneratedMessage.registerDefaultInstance(DraftLengthConfig.class, DEFAULT_INSTANCE);
    }

    private DraftLengthConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new DraftLengthConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local, and the locked re-check keeps two
                // racing threads from each building a parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DraftLengthConfig.class) {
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
