/*
 * A single-field message whose limit starts at 0. dynamicMethod maps operation numbers to the
 * default instance, new instances, builders, a layout description and one lazily built parser. The
 * static block registers the default instance once it exists.
 */
package unnamed;

public final class FeatureLimits extends esp {
    public static final FeatureLimits DEFAULT_INSTANCE = new FeatureLimits();
    /**
     * defaultInstance aliases DEFAULT_INSTANCE; both names refer to one object.
     */
    public static final FeatureLimits defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int limit;

    static {
        GeneratedMessage.registerDefaultInstance(FeatureLimits.class, DEFAULT_INSTANCE);
    }

    private FeatureLimits() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Subtracting one makes operation 1 case 0, which returns 1 as a byte. Operation 2 and
        // unknown numbers throw a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FeatureLimits();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeatureLimits.class) {
                        result = parser;
                        if (result == null) {
                            // The parser is built inside the lock only when the second read still
                            // finds none, so it is made once.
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
