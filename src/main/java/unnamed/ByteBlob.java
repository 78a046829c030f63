/*
 * Message type with no fields of its own. a maps operation codes 1 and 3 through 7, in order, to
 * byte 1, an eue with a null array, a new ByteBlob, a builder, the default instance and the shared
 * parser; any other code throws NullPointerException.
 */
package unnamed;

public final class ByteBlob extends esp implements etu {
    private static volatile eua parser;
    public static final ByteBlob defaultInstance;

    static {
        defaultInstance = new ByteBlob();
        esp.x(ByteBlob.class, defaultInstance);
    }

    private ByteBlob() {
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1)

        {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new eue(defaultInstance, "", null);

            case 3:
                return new ByteBlob();

            case 4:
                // With all three arguments null, the casts only select which
                // AllowlistConfigBuilder constructor overload runs.
                return new AllowlistConfigBuilder((byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (ByteBlob.class) {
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
