/*
 * A message type with two bit fields, an enabled flag, a timestamp and an expiration length. It
 * follows the same pattern as the other message types: one default instance registered at class
 * initialization, and a dynamicMethod that answers operation numbers 1 and 3 to 7.
 */
package unnamed;

public final class ExpirationPolicy extends esp {
    public static final ExpirationPolicy DEFAULT_INSTANCE = new ExpirationPolicy();
    private static volatile MessageParser parser;
    public int bitField;
    public int bitField0;
    public boolean enabled;
    public long timestamp;
    public long expirationSeconds;

    static {
        GeneratedMessage.registerDefaultInstance(ExpirationPolicy.class, DEFAULT_INSTANCE);
    }

    private ExpirationPolicy() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ExpirationPolicy();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily under double-checked locking; without the volatile
                // field, another thread could see the parser before it is fully built.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ExpirationPolicy.class) {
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
