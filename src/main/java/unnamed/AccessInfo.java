/*
 * A message type with one boolean field that registers its shared default instance when the class
 * loads; dynamicMethod answers the generated-message operations by number.
 */
package unnamed;

public final class AccessInfo extends esp {
    public static final AccessInfo DEFAULT_INSTANCE = new AccessInfo();
    private static volatile MessageParser parser;
    public boolean allowed;

    static {
        GeneratedMessage.registerDefaultInstance(AccessInfo.class, DEFAULT_INSTANCE);
    }

    private AccessInfo() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new AccessInfo();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built once and lazily, by double-checked locking on the class; the
                // field is volatile, so other threads see it only once it is fully built.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (AccessInfo.class) {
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
