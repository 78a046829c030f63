/*
 * Declares a message type with no fields of its own, so its message info gets an empty object
 * array. Otherwise dynamicMethod serves the same operations as the other messages, including one
 * parser that is built lazily and shared.
 */
package unnamed;

public final class DeviceMetadata extends esp {
    public static final DeviceMetadata DEFAULT_INSTANCE = new DeviceMetadata();
    private static volatile MessageParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(DeviceMetadata.class, DEFAULT_INSTANCE);
    }

    private DeviceMetadata() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                // A new instance carries no data, since the class declares no instance fields.
                return new DeviceMetadata();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                // Operation 6 returns the registered default itself rather than a new instance.
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DeviceMetadata.class) {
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
