/*
 * Message type holding an id, a float score, a FloatList of samples and a list of sizes. Sizes
 * starts as EmptyLists.EMPTY_LIST, while samples starts as null. The default instance is
 * registered at class load. dynamicMethod subtracts one from the operation code and returns the
 * fixed initialization byte, the schema info, a new instance, a builder, the default instance or a
 * lazily built parser.
 */
package unnamed;

public final class SampleScoreMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final SampleScoreMessage defaultInstance = new SampleScoreMessage();

    public long id;

    public float score;

    /**
     * Has no initializer, so samples is null until assigned, while sizes already holds a list.
     */
    public FloatList samples;

    public ProtoList sizes = EmptyLists.EMPTY_LIST;

    private int bitField;

    static {
        GeneratedMessage.registerDefaultInstance(SampleScoreMessage.class, defaultInstance);
    }

    private SampleScoreMessage() {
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
                // The schema array includes a Dimensions.class reference among its entries and is
                // handed to RawMessageInfo unchanged.
                Object[] objects = {
                        "",
                        "",
                        "",
                        Dimensions.class,
                        "",
                        "",
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new SampleScoreMessage();
            case 4:
                // The float[][] cast resolves which AllowlistConfigBuilder constructor overload is
                // used.
                return new AllowlistConfigBuilder((float[][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on a volatile field: the parser is created once, then
                // returned without locking.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SampleScoreMessage.class) {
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
