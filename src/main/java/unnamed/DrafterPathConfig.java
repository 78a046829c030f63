/*
 * Defines a message whose only behaviour is dynamicMethod, which answers operation codes 1 and 3
 * to 7. The class-load step builds DEFAULT_INSTANCE and registers it before any caller can ask for
 * it.
 */
package unnamed;

public final class DrafterPathConfig extends esp {
    public static final DrafterPathConfig DEFAULT_INSTANCE = new DrafterPathConfig();
    private static volatile MessageParser parser;
    public int presenceBits;
    public String path = "";

    static {
        GeneratedMessage.registerDefaultInstance(DrafterPathConfig.class, DEFAULT_INSTANCE);
    }

    private DrafterPathConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Shifting by one maps operation 1 to case 0. Operation 2 has no case of its own, so it
        // falls through to default.
        switch (operation - 1) {
            case 0:
                // Operation 1 always answers 1 as a byte, whatever the instance holds.
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new DrafterPathConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DrafterPathConfig.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Throwing null raises a NullPointerException, so any unlisted operation code
                // fails here.
                throw null;
        }
    }
}
