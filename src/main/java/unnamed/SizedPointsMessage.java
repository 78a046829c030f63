/*
 * Message type holding a float width and height, a points value of type esb, and a bit field. The
 * default instance is registered at class load. dynamicMethod subtracts one from the operation
 * code and returns the fixed initialization byte, the schema info, a new instance, a builder, the
 * default instance or one lazily created parser.
 */
package unnamed;

public final class SizedPointsMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final SizedPointsMessage defaultInstance = new SizedPointsMessage();

    public int bitField0_;

    public float width, height;

    /**
     * Has no initializer, so points is null until it is assigned.
     */
    public esb points;

    static {
        GeneratedMessage.registerDefaultInstance(SizedPointsMessage.class, defaultInstance);
    }

    private SizedPointsMessage() {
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
                        "",
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new SizedPointsMessage();
            case 4:
                // The float[][][] cast picks a distinct AllowlistConfigBuilder constructor
                // overload for the null first argument.
                return new AllowlistConfigBuilder((float[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // The class lock and a second read of the volatile field keep parser creation to a
                // single instance.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SizedPointsMessage.class) {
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
