/*
 * Message with a ProtoOptions lease and an int session id. Its dispatch method returns a constant
 * initialised flag, message info, a new instance, a builder, the default or a parser. The static
 * block registers the default instance as the class loads.
 */
package unnamed;

public final class SessionState2 extends GeneratedMessage implements DynamicMessage {
    public static final SessionState2 defaultInstance;
    private static volatile MessageParser parser;
    /**
     * Left null by the constructor.
     */
    public ProtoOptions lease;
    public int sessionId;

    private SessionState2() {
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] p = {"", ""};
                return new RawMessageInfo(SessionState2.defaultInstance, "", p);
            }
            case 3: {
                return new SessionState2();
            }
            case 4: {
                // Four null byte-array casts select a constructor overload; no data is passed in.
                return new AllowlistConfigBuilder((byte[])null, (byte[])null, (byte[])null, (byte[])null);
            }
            case 5: {
                return SessionState2.defaultInstance;
            }
            case 6: {
                // The volatile read and locked recheck ensure that concurrent first calls share
                // one parser.
                MessageParser parser = SessionState2.parser;
                if (parser == null) {
                    Class<SessionState2> lock = SessionState2.class;
                    synchronized (lock) {
                        parser = SessionState2.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(SessionState2.defaultInstance);
                            SessionState2.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Any code outside 1 and 3 through 7 throws a NullPointerException.
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(SessionState2.class, defaultInstance = new SessionState2());
    }
}
