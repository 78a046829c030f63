/*
 * A message holding one long, ttlSeconds, which is zero until set, served through the same
 * operation-number dispatch.
 */
package unnamed;

public final class FloatList extends esp {
    public static final FloatList DEFAULT_INSTANCE = new FloatList();
    private static volatile MessageParser parser;
    public long ttlSeconds;

    static {
        // Registration must follow the declaration of DEFAULT_INSTANCE so that the registered
        // object is not null.
        GeneratedMessage.registerDefaultInstance(FloatList.class, DEFAULT_INSTANCE);
    }

    private FloatList() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FloatList();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Returns the parser cached by an earlier call, or builds it under the lock when
                // none exists yet.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FloatList.class) {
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
