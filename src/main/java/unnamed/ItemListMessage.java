/*
 * Message type with a single list of items, starting as the shared EmptyLists.EMPTY_LIST rather
 * than null. One default instance is registered at class load. dynamicMethod subtracts one from
 * the operation code and returns the fixed initialization byte, the schema info, a new instance, a
 * builder, the default instance or a lazily created parser.
 */
package unnamed;

public final class ItemListMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final ItemListMessage defaultInstance = new ItemListMessage();

    /**
     * Every new instance starts with the same EmptyLists.EMPTY_LIST object, so callers can read it
     * without a null check.
     */
    public ProtoList items = EmptyLists.EMPTY_LIST;

    static {
        GeneratedMessage.registerDefaultInstance(ItemListMessage.class, defaultInstance);
    }

    private ItemListMessage() {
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
                        Container.class,
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ItemListMessage();
            case 4:
                // The int[][] cast picks one AllowlistConfigBuilder constructor overload for the
                // null first argument.
                return new AllowlistConfigBuilder((int[][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field plus the re-check under the class lock give one parser shared
                // by all callers.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemListMessage.class) {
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
