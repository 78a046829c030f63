/*
 * Message type with a bit field, a StringList kind, a list of values that starts as
 * EmptyLists.EMPTY_LIST, and a count. The default instance is registered at class load.
 * dynamicMethod shifts the operation code down by one and returns the fixed initialization byte,
 * the schema info, a new instance, a builder, the default instance or one lazily made parser.
 */
package unnamed;

public final class KindValuesMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final KindValuesMessage defaultInstance = new KindValuesMessage();

    public int bitField;

    /**
     * Has no initializer, so kind is null until set, unlike values.
     */
    public StringList kind;

    public ProtoList values = EmptyLists.EMPTY_LIST;

    public int count;

    static {
        GeneratedMessage.registerDefaultInstance(KindValuesMessage.class, defaultInstance);
    }

    private KindValuesMessage() {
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
                // The schema array mixes entries with FieldDescriptors.KIND_VALUES_VERIFIER and
                // Index.class, and is passed to RawMessageInfo in this order.
                Object[] objects = {
                        "",
                        "",
                        FieldDescriptors.KIND_VALUES_VERIFIER,
                        "",
                        "",
                        Index.class,
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new KindValuesMessage();
            case 4:
                // The boolean[][] cast selects the AllowlistConfigBuilder constructor overload
                // used for this type.
                return new AllowlistConfigBuilder((boolean[][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // Built at most once under the class lock and published through the volatile
                // field.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KindValuesMessage.class) {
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
