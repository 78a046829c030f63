/*
 * Describes a message type with a bit field, a float scale and a list of points. Its message info
 * names PointEntry as the element class. A default instance is registered at load, and
 * dynamicMethod serves the numbered requests.
 */
package unnamed;

public final class PointListSpec extends esp {
    public static final PointListSpec DEFAULT_INSTANCE = new PointListSpec();
    private static volatile MessageParser parser;
    public int bitField0_;
    public float scale;
    /**
     * Starts as ProtoList.EMPTY rather than null, so reading the list before anything is added
     * needs no null check.
     */
    public esx points = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(PointListSpec.class, DEFAULT_INSTANCE);
    }

    private PointListSpec() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // PointEntry.class is referenced here, so changing that type must be matched in
                // this array.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", PointEntry.class});
            case 3:
                return new PointListSpec();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (PointListSpec.class) {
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
