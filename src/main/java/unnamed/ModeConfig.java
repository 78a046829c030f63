/*
 * A message type with a type number, an enabled flag and presence bits. Because the constructor is
 * private, every instance comes from the registered default or from dynamicMethod.
 */
package unnamed;

public final class ModeConfig extends esp {
    public static final ModeConfig DEFAULT_INSTANCE = new ModeConfig();
    private static volatile MessageParser parser;
    public int presenceBits;
    public int type;
    public boolean enabled;

    static {
        // Registers the shared default instance when the class is first loaded.
        GeneratedMessage.registerDefaultInstance(ModeConfig.class, DEFAULT_INSTANCE);
    }

    private ModeConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Dispatches on operation minus one; index 1 and anything past 6 reach throw null, which
        // raises a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ModeConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates a single parser lazily and
                // publishes it safely to every thread.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ModeConfig.class) {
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
