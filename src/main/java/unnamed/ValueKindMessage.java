/*
 * Message type pairing an int kind, starting at 0, with an untyped value, starting at null. Its
 * schema array references NestedValueMessage, SizedPointsMessage and PointMessage. The default
 * instance is registered at class load. dynamicMethod shifts the operation code down by one and
 * returns the fixed initialization byte, the schema info, a new instance, a builder, the default
 * instance or a lazily built shared parser.
 */
package unnamed;

public final class ValueKindMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final ValueKindMessage defaultInstance = new ValueKindMessage();

    public int kind = 0;

    /**
     * Declared as Object, so callers must cast whatever it holds; it is null on a fresh instance.
     */
    public Object value;

    static {
        GeneratedMessage.registerDefaultInstance(ValueKindMessage.class, defaultInstance);
    }

    private ValueKindMessage() {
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
                        NestedValueMessage.class,
                        SizedPointsMessage.class,
                        PointMessage.class,
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ValueKindMessage();
            case 4:
                // The int[][][] cast selects which AllowlistConfigBuilder constructor overload
                // runs.
                return new AllowlistConfigBuilder((int[][][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field is re-read under the class lock so
                // only one parser is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ValueKindMessage.class) {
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
