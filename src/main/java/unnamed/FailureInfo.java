/*
 * A one-field message holding type, which starts at 0. It serves the shared default instance, new
 * instances and builders, a layout description and a single parser through dynamicMethod, keyed by
 * operation number minus one.
 */
package unnamed;

public final class FailureInfo extends esp {
    public static final FailureInfo DEFAULT_INSTANCE = new FailureInfo();
    private static volatile MessageParser parser;
    public int type;

    static {
        GeneratedMessage.registerDefaultInstance(FailureInfo.class, DEFAULT_INSTANCE);
    }

    private FailureInfo() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FailureInfo();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once, then checked again under the class lock.
                // Concurrent first callers therefore build only one parser and all of them share
                // it.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FailureInfo.class) {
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
