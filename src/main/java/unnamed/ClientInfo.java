/*
 * Defines a message with one client id string; dynamicMethod answers the message runtime's
 * requests for instances, builders and a lazily built parser.
 */
package unnamed;

public final class ClientInfo extends esp {
    public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
    private static volatile MessageParser parser;
    public String clientId = "";

    static {
        GeneratedMessage.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
    }

    private ClientInfo() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation codes are shifted down by one; a code with no case, such as 2, raises a
        // NullPointerException through throw null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ClientInfo();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once, then checked again under the class lock, so
                // only one parser is built and shared.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ClientInfo.class) {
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

    public final String getClientId() {
        return clientId;
    }
}
