/*
 * A message that holds one map of records, which starts as a shared empty value. dynamicMethod
 * serves its default instance, builder and parser by operation number.
 */
package unnamed;

public final class GroupFailures extends esp {
    public static final GroupFailures DEFAULT_INSTANCE = new GroupFailures();
    private static volatile MessageParser parser;
    public ProtoMap records = EmptyByteString.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(GroupFailures.class, DEFAULT_INSTANCE);
    }

    private GroupFailures() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 3 yields the message info built on DEFAULT_INSTANCE, operation 4 a fresh empty
        // message, and operation 5 a builder; operation 6 returns the shared instance itself.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new GroupFailures();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only the first caller to find the field null under the class lock builds the
                // parser; later calls reuse it.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupFailures.class) {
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
