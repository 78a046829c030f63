/*
 * A message type for a failure: its name, exception and cause names, an elapsed value, a status
 * message, an error code and a presence bit field. It has the usual shared default instance and a
 * dynamicMethod keyed by operation number.
 */
package unnamed;

public final class FailureEvent extends esp {
    public static final FailureEvent DEFAULT_INSTANCE = new FailureEvent();
    private static volatile MessageParser parser;
    public int presenceBits;
    public String name = "";
    public String exceptionName = "";
    public String causeName = "";
    public long elapsedValue;
    /**
     * status stays null until set, while the three name fields start as empty strings rather than
     * null.
     */
    public StatusMessage status;
    public int errorCode;

    static {
        GeneratedMessage.registerDefaultInstance(FailureEvent.class, DEFAULT_INSTANCE);
    }

    private FailureEvent() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FailureEvent();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A volatile read outside the lock and a second check inside it make the parser a
                // single shared instance.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FailureEvent.class) {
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
