/*
 * Holds an int result and a string detail as a registered message type with one shared default
 * instance. The message runtime reaches it only through dynamicMethod's numbered operations.
 */
package unnamed;

public final class ApiResultLog extends esp {
    public static final ApiResultLog DEFAULT_INSTANCE = new ApiResultLog();
    private static volatile MessageParser parser;
    public int result;
    public String detail = "";

    static {
        GeneratedMessage.registerDefaultInstance(ApiResultLog.class, DEFAULT_INSTANCE);
    }

    private ApiResultLog() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation minus one picks the case: operation 1 yields byte 1, and operations 3 to 7
        // yield message info, a new instance, a builder, the default instance and the parser.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ApiResultLog();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    // Rechecked under the class lock so that racing threads build only one parser.
                    synchronized (ApiResultLog.class) {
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
