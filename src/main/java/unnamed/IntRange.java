/*
 * A generated message holding an int range; one default instance is registered at class load and
 * answers the operations of dynamicMethod.
 */
package unnamed;

public final class IntRange extends esp {
    public static final IntRange DEFAULT_INSTANCE = new IntRange();
    private static volatile MessageParser parser;
    public int min;
    public int max;

    static {
        GeneratedMessage.registerDefaultInstance(IntRange.class, DEFAULT_INSTANCE);
    }

    private IntRange() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operations count from 1, so operation 1 lands on case 0; operation 2 and numbers outside
        // 1 to 7 reach the default.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new IntRange();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once and then checked again under the class lock, so
                // concurrent callers all share a single parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (IntRange.class) {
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
