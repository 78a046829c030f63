/*
 * Describes a message type with a presence bit field and one boolean that is false until set. A
 * default instance is registered as the class loads, and dynamicMethod answers the numbered
 * operation requests.
 */
package unnamed;

public final class PackageMatchMessage extends esp {
    /**
     * Static field initializers run in textual order before the static block, so
     * registerDefaultInstance always receives this non-null object.
     */
    public static final PackageMatchMessage DEFAULT_INSTANCE = new PackageMatchMessage();
    private static volatile MessageParser parser;
    public int presenceBits;
    public boolean matchAnyPackage;

    static {
        GeneratedMessage.registerDefaultInstance(PackageMatchMessage.class, DEFAULT_INSTANCE);
    }

    private PackageMatchMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Subtracting one maps operation 1 to case 0, which returns byte 1. Operation 4 builds a
        // fresh empty instance.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new PackageMatchMessage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (PackageMatchMessage.class) {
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
