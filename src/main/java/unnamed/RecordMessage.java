/*
 * Extendable message type holding names, times, a weight, flags, nested messages and two lists
 * that start as EmptyLists.EMPTY_LIST. dynamicMethod shifts the operation code down by one and
 * dispatches on it. It can report or record the memoized initialization byte, build the schema, or
 * create an instance or a ByteStringHolder builder. It can also return the default instance or
 * lazily build one shared parser. ensureItemsMutable works on the tags list.
 */
package unnamed;

public final class RecordMessage
        extends ExtendableMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final RecordMessage defaultInstance = new RecordMessage();

    public String name = "", title = "";

    public long timestamp;

    public float weight;

    public Notice element;

    public boolean enabled;

    public ProtoList tags = EmptyLists.EMPTY_LIST;

    /**
     * Starts at 2 until operation 2, or an unknown code, stores 0 for a null operand or 1
     * otherwise; operation 1 returns the current value.
     */
    private byte memoizedIsInitialized = 2;

    public int bitField;

    public Toggle metadata;

    public long interval = 1L;
    public long timeout = 40;

    public ProtoList items = EmptyLists.EMPTY_LIST;

    static {
        GeneratedMessage.registerDefaultInstance(RecordMessage.class, defaultInstance);
    }

    private RecordMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object operand) {
        // For example, operation 1 reaches case 0 and operation 7 reaches case 6. Any code outside
        // 1 to 7 takes the default path and updates memoizedIsInitialized.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
            default:
                memoizedIsInitialized = (operand == null ? (byte) 0
                        : (byte) 1);
                return null;
            case 2:
                Object[] objects = {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        Container.class,
                        "",
                        "",
                        "",
                        "",
                        ItemListMessage.class,
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new RecordMessage();
            case 4:
                // This type's builder is a ByteStringHolder made with two null arguments, unlike
                // the AllowlistConfigBuilder used by most sibling types.
                return new ByteStringHolder(null, null);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field and the check repeated under the class lock ensure a single
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RecordMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceParser(defaultInstance);
                        }
                    }
                }
                return parser;
        }
    }

    /**
     * Copy-on-write for tags: if the current list reports it is not modifiable, tags is replaced
     * with a mutable copy. Call it before changing tags; a list that is already modifiable is
     * kept, so repeat calls copy at most once.
     */
    public final void ensureItemsMutable() {
        ProtoList existingList = this.tags;
        if (!existingList.isModifiable()) {
            this.tags = GeneratedMessage.mutableCopy(existingList);
        }
    }
}
