/*
 * A message with no fields that is registered with a default instance. Unlike the esp messages,
 * its generic operations go through dispatch, which hands out an AllowlistConfigBuilder as its
 * builder.
 */
package unnamed;

/** The element message of CacheConfig's options list; nothing reads its fields. */
public final class FieldInfo extends GeneratedMessage implements DynamicMessage {
    public static final FieldInfo defaultInstance;
    private static volatile MessageParser parser;

    private FieldInfo() {
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The message info gets null in place of an object table.
                return new RawMessageInfo(defaultInstance, "", null);
            case 3:
                return new FieldInfo();
            case 4:
                return new AllowlistConfigBuilder();
            case 5:
                return defaultInstance;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FieldInfo.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(defaultInstance);
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }

    static {
        // defaultInstance is final and set here rather than at its declaration, so class
        // initialisation creates and registers it in one step.
        GeneratedMessage.registerDefaultInstance(FieldInfo.class, defaultInstance = new FieldInfo());
    }
}
