/*
 * Defines a message that wraps one DvfsPerfConfig next to an int kind, exposing the usual
 * operation switch. It shares the same default-instance and lazy-parser arrangement as the other
 * messages.
 */
package unnamed;

public final class DvfsWrapper extends esp {
    public static final DvfsWrapper DEFAULT_INSTANCE = new DvfsWrapper();
    private static volatile MessageParser parser;
    public int kind;
    /**
     * Null until set; DvfsWrapper never fills it itself.
     */
    public DvfsPerfConfig value;

    static {
        GeneratedMessage.registerDefaultInstance(DvfsWrapper.class, DEFAULT_INSTANCE);
    }

    private DvfsWrapper() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // A new message info object is built on each operation-3 call, unlike the parser,
                // which is cached.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new DvfsWrapper();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DvfsWrapper.class) {
                        result = parser;
                        if (result == null) {
                            // Both the field and the local receive the new parser, so this call
                            // returns it without reading the volatile field again.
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
