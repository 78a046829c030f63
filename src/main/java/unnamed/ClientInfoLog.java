/*
 * Defines a message with one host app version string, answering runtime requests through
 * dynamicMethod the same way ClientInfo does.
 */
package unnamed;

public final class ClientInfoLog extends esp {
    public static final ClientInfoLog DEFAULT_INSTANCE = new ClientInfoLog();
    private static volatile MessageParser parser;
    public String hostAppVersion = "";

    static {
        GeneratedMessage.registerDefaultInstance(ClientInfoLog.class, DEFAULT_INSTANCE);
    }

    private ClientInfoLog() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation codes run one above the case labels; an unlisted code throws a
        // NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ClientInfoLog();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the lock is taken only while the parser is still null,
                // and the second read under it stops two threads from each building one.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ClientInfoLog.class) {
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
