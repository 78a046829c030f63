/*
 * Defines a message with a toggle, two int levels and a PerfRequirementHolder, handled through
 * dynamicMethod. The shared default and the lazily built parser live in static fields.
 */
package unnamed;

public final class DvfsPerfConfig extends esp {
    public static final DvfsPerfConfig DEFAULT_INSTANCE = new DvfsPerfConfig();
    private static volatile MessageParser parser;
    public int bitField0_;
    public boolean toggle;
    public int minLevel;
    public int maxLevel;
    /**
     * This stays null on every instance that dynamicMethod creates, until a caller assigns it.
     */
    public PerfRequirementHolder perfRequirement;

    static {
        // Registration must follow the DEFAULT_INSTANCE initializer above, or a null default would
        // be registered.
        GeneratedMessage.registerDefaultInstance(DvfsPerfConfig.class, DEFAULT_INSTANCE);
    }

    private DvfsPerfConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // This array has five entries, the same as the number of instance fields declared
                // above.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new DvfsPerfConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DvfsPerfConfig.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Any operation outside 1 and 3 to 7 ends in a NullPointerException from throwing
                // null.
                throw null;
        }
    }
}
