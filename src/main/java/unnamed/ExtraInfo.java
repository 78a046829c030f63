/*
 * A message type with no fields. It registers its shared default instance when the class
 * initializes and serves the parse machinery through dynamicMethod.
 */
package unnamed;

public final class ExtraInfo extends esp {
    public static final ExtraInfo DEFAULT_INSTANCE = new ExtraInfo();
    private static volatile MessageParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(ExtraInfo.class, DEFAULT_INSTANCE);
    }

    private ExtraInfo() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // With no fields, the message info gets a null object array instead of entries.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new ExtraInfo();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily once; the recheck under the class lock stops racing
                // threads from each making one.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ExtraInfo.class) {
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
