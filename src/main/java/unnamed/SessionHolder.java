/*
 * Message with an int index and a nested ToggleFlag. Dispatch maps shifted request codes to a
 * constant initialised flag, message info, a new instance, a builder, the shared default and a
 * parser. The parser is created lazily and kept in a volatile static field.
 */
package unnamed;

public final class SessionHolder extends GeneratedMessage implements DynamicMessage {
    public static final SessionHolder defaultInstance;
    private static volatile MessageParser parser;
    public int index;
    /**
     * Left null by the constructor.
     */
    public ToggleFlag toggle;

    private SessionHolder() {
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] p = {"", ""};
                return new RawMessageInfo(SessionHolder.defaultInstance, "", p);
            }
            case 3: {
                return new SessionHolder();
            }
            case 4: {
                // The two null casts only choose a constructor overload of AllowlistConfigBuilder.
                return new AllowlistConfigBuilder((byte[])null, (byte[])null);
            }
            case 5: {
                return SessionHolder.defaultInstance;
            }
            case 6: {
                // Without the second check inside the lock, racing first callers could each
                // install a different parser.
                MessageParser parser = SessionHolder.parser;
                if (parser == null) {
                    Class<SessionHolder> lock = SessionHolder.class;
                    synchronized (lock) {
                        parser = SessionHolder.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(SessionHolder.defaultInstance);
                            SessionHolder.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Codes with no case, such as 2, raise a NullPointerException here.
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(SessionHolder.class, defaultInstance = new SessionHolder());
    }
}
