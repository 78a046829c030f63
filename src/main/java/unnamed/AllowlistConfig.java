/*
 * A message class with two list fields, both starting as the shared empty list, whose behaviour is
 * chosen by an operation code in dynamicMethod.
 */
package unnamed;

public final class AllowlistConfig extends esp {
    public static final AllowlistConfig DEFAULT_INSTANCE = new AllowlistConfig();
    private static volatile MessageParser parser;
    public esx packages = ProtoList.EMPTY;
    public esx digests = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(AllowlistConfig.class, DEFAULT_INSTANCE);
    }

    private AllowlistConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // The code is shifted down by one, so operation 1 gives the byte 1 and operation 7 gives
        // the parser. Operation 2, or any unlisted code, throws a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new AllowlistConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates the parser once; later
                // calls return it without locking.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (AllowlistConfig.class) {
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
