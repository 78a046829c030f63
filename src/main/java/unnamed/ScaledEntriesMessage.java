/*
 * Message type holding a Schedule config, a list of entries and a scale that defaults to 1.0F.
 * dynamicMethod shifts the operation code down by one and returns the fixed initialization byte,
 * the schema info, a new instance, a no-argument ScaledEntriesBuilder, the default instance or a
 * shared parser. Callers that add entries should first call ensureEntriesMutable, which swaps an
 * unmodifiable list for a mutable copy.
 */
package unnamed;

public final class ScaledEntriesMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    public static final ScaledEntriesMessage defaultInstance = new ScaledEntriesMessage();

    private int bitField;

    public Schedule config;

    public ProtoList entries = EmptyLists.EMPTY_LIST;

    /**
     * Defaults to 1.0F rather than 0, so an unset scale leaves values unchanged if used as a
     * multiplier.
     */
    public float scale = 1.0F;

    static {
        GeneratedMessage.registerDefaultInstance(ScaledEntriesMessage.class, defaultInstance);
    }

    private ScaledEntriesMessage() {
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
                        Score.class,
                        "",
                        "",
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ScaledEntriesMessage();
            case 4:
                // This type has its own ScaledEntriesBuilder, built with no arguments.
                return new ScaledEntriesBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The volatile read, lock and second read guarantee one parser even under
                // concurrent first calls.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ScaledEntriesMessage.class) {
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
     * If entries reports it is not modifiable, including the initial EmptyLists.EMPTY_LIST if that
     * list is unmodifiable, it is replaced by a mutable copy. A list that is already modifiable is
     * left in place, so calling this twice copies at most once.
     */
    public final void ensureEntriesMutable() {
        ProtoList existingList = this.entries;
        if (!existingList.isModifiable()) {
            this.entries = GeneratedMessage.mutableCopy(existingList);
        }
    }
}
