/*
 * Message type with host and path strings, both starting empty, and an int port. a switches by
 * code minus one as NameMessage does, differing in its three-entry array and its byte[] builder
 * overload. Code 2 or any code outside 1 to 7 throws NullPointerException.
 */
package unnamed;

public final class ServerInfo extends esp implements etu {
    private static volatile eua parser;
    public static final ServerInfo defaultInstance;
    public String host = "";
    public String path = "";
    public int port;

    static {
        defaultInstance = new ServerInfo();
        esp.x(ServerInfo.class, defaultInstance);
    }

    private ServerInfo() {
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return new eue(defaultInstance, "", objArr);
            case 3:
                return new ServerInfo();
            case 4:
                return new AllowlistConfigBuilder((byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // The unlocked volatile read keeps later calls lock-free once the parser exists;
                // the lock is taken only while it is still null.
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (ServerInfo.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new esl(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw new NullPointerException();
    }
}
