/*
 * Holds a status code and a message as a generated message. dispatch answers the operation numbers
 * the message framework asks with, and a static block registers the default instance.
 */
package unnamed;

/** The status of a remote or native call: a code (0 is OK) and a message. */
public final class RpcStatus extends GeneratedMessage implements DynamicMessage {
    public static final RpcStatus defaultInstance;
    /**
     * Created on first request under a class lock, with the volatile field read again inside the
     * lock so only one parser is stored.
     */
    private static volatile MessageParser parser;
    public int code;
    public String message = "";

    private RpcStatus() {
    }

    @Override
    public final Object dispatch(final int n, final Object o) {
        // n is shifted by one: n 1 gives the initialized flag 1, n 3 the message info, n 4 a new
        // instance, n 5 a builder, n 6 the default instance and n 7 the parser.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] p = {"", ""};
                return new RawMessageInfo(RpcStatus.defaultInstance, "", p);
            }
            case 3: {
                return new RpcStatus();
            }
            case 4: {
                return new ByteStringHolder();
            }
            case 5: {
                return RpcStatus.defaultInstance;
            }
            case 6: {
                MessageParser parser = RpcStatus.parser;
                if (parser == null) {
                    synchronized (RpcStatus.class) {
                        parser = RpcStatus.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(RpcStatus.defaultInstance);
                            RpcStatus.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(RpcStatus.class, defaultInstance = new RpcStatus());
    }
}
