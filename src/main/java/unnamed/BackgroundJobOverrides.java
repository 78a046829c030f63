/*
 * Groups four TaskConfig overrides (maintenance, charging, cellular charging and Wi-Fi charging)
 * with an int bit field as a registered message type, answering the message runtime through
 * dynamicMethod.
 */
package unnamed;

public final class BackgroundJobOverrides extends esp {
    public static final BackgroundJobOverrides DEFAULT_INSTANCE = new BackgroundJobOverrides();
    private static volatile MessageParser parser;
    public int bitField;
    public TaskConfig maintenanceOverride;
    public TaskConfig chargingOverride;
    public TaskConfig cellularChargingOverride;
    public TaskConfig wifiChargingOverride;

    static {
        GeneratedMessage.registerDefaultInstance(BackgroundJobOverrides.class, DEFAULT_INSTANCE);
    }

    private BackgroundJobOverrides() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Subtracting one maps operation 1 to byte 1, while operations 3 through 7 give message
        // info, a fresh instance, a builder, DEFAULT_INSTANCE and the shared parser; other values
        // throw a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new BackgroundJobOverrides();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    // A class-level lock with a recheck, so at most one parser is built and later
                    // calls take the volatile fast path.
                    synchronized (BackgroundJobOverrides.class) {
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
