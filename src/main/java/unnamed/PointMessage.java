/*
 * Message type holding two floats, x and y, and a bit field. The default instance is registered at
 * class load. dynamicMethod subtracts one from the operation code and returns the fixed
 * initialization byte, the schema info, a new instance, a builder, the default instance or a
 * single parser created on first request.
 */
package unnamed;

public final class PointMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final PointMessage defaultInstance = new PointMessage();

    public int bitField0_;

    public float x, y;

    static {
        GeneratedMessage.registerDefaultInstance(PointMessage.class, defaultInstance);
    }

    /**
     * Private, so instances come only from defaultInstance or operation 4.
     */
    private PointMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object operand) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {
                        "",
                        "",
                        "",
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new PointMessage();
            case 4:
                // The boolean[][][] cast on the null argument picks a distinct
                // AllowlistConfigBuilder constructor overload.
                return new AllowlistConfigBuilder((boolean[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // The re-read inside the class lock keeps racing first callers from building
                // separate parsers.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (PointMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceParser(defaultInstance);
                        }
                    }
                }
                return parser;
        }
    }
}
