/*
 * A generated message type with no fields of its own, registered with its default instance and
 * reachable through the same dynamic dispatch as the other messages here.
 */
package unnamed;

/**
 * The safety service's persistent role state (CompatUtils.loadSafetyRoleState); the first commit
 * shows none of its fields.
 */
public final class SafetyRoleState extends esp {
    public static final SafetyRoleState DEFAULT_INSTANCE = new SafetyRoleState();
    private static volatile MessageParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(SafetyRoleState.class, DEFAULT_INSTANCE);
    }

    private SafetyRoleState() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation minus one picks the answer: 1 gives 1, 4 a new instance, 6 the default
        // instance, 7 the parser.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object table is empty, matching the lack of fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new SafetyRoleState();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Built lazily under the class lock so concurrent first callers share one parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SafetyRoleState.class) {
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
