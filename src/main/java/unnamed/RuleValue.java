/*
 * A generated message holding one feature id rule as a case number and a value, with the same
 * dynamic dispatch and lazily built parser as the other messages here.
 */
package unnamed;

/** One feature id rule of a quota label: case 1 holds an exact id, case 2 an IntRange. */
public final class RuleValue extends esp {
    public static final RuleValue DEFAULT_INSTANCE = new RuleValue();
    private static volatile MessageParser parser;
    public int caseNumber;
    public Object value;

    static {
        GeneratedMessage.registerDefaultInstance(RuleValue.class, DEFAULT_INSTANCE);
    }

    private RuleValue() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object table names IntRange.class, the message type the value can hold
                // besides a plain id.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", IntRange.class});
            case 3:
                return new RuleValue();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked under the class lock so concurrent first calls share one parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (RuleValue.class) {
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
