/*
 * Describes a message type with a bit field, an esb points value and float width and height that
 * start at 0. The default instance is registered as the class loads, and dynamicMethod answers
 * numbered requests for info, instances, builders, the default and the parser.
 */
package unnamed;

public final class PointRangeSpec extends esp {
    public static final PointRangeSpec DEFAULT_INSTANCE = new PointRangeSpec();
    private static volatile MessageParser parser;
    public int bitField0_;
    public esb points;
    public float width;
    public float height;

    static {
        GeneratedMessage.registerDefaultInstance(PointRangeSpec.class, DEFAULT_INSTANCE);
    }

    private PointRangeSpec() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation numbers start at 1, so operation 7 becomes case 6, the lazily built parser.
        // Unlisted operations throw a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new PointRangeSpec();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // One parser is created under the class lock and then reused; the volatile field
                // makes it visible to every thread.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (PointRangeSpec.class) {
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
