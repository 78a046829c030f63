/*
 * Declares a message type with a bit field, an int kind and a description that starts empty. It
 * answers dynamicMethod's operation numbers with a marker byte, message info, new instances, a
 * builder, the default instance or a shared parser.
 */
package unnamed;

public final class Details extends esp {
    public static final Details DEFAULT_INSTANCE = new Details();
    private static volatile MessageParser parser;
    public int bitField0_;
    public int kind;
    public String description = "";

    static {
        // Registration happens during class initialization, after DEFAULT_INSTANCE exists.
        GeneratedMessage.registerDefaultInstance(Details.class, DEFAULT_INSTANCE);
    }

    private Details() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Details();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (Details.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Any operation without a case ends here; throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
