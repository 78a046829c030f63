/*
 * Defines a message that pairs a DrafterPathConfig with an EmptyOption, served through the same
 * operation switch as its sibling messages. Callers take defaults, fresh instances and the single
 * parser from dynamicMethod.
 */
package unnamed;

public final class DrafterWithOptionConfig extends esp {
    public static final DrafterWithOptionConfig DEFAULT_INSTANCE = new DrafterWithOptionConfig();
    private static volatile MessageParser parser;
    public int presenceBits;
    /**
     * These are null until assigned; the constructor sets neither, and neither does
     * DEFAULT_INSTANCE.
     */
    public DrafterPathConfig drafter;
    public EmptyOption option;

    static {
        GeneratedMessage.registerDefaultInstance(DrafterWithOptionConfig.class, DEFAULT_INSTANCE);
    }

    private DrafterWithOptionConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The message info is built around DEFAULT_INSTANCE with a three-entry array, one
                // more than the single-field messages pass.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new DrafterWithOptionConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once per class, under the class lock, and every
                // later call returns that same object.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DrafterWithOptionConfig.class) {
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
