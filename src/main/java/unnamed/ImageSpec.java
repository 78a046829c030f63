/*
 * Message type with flags, a TextPart and a memoized initialization byte. a switches on the
 * operation code minus one and has no throwing path. Every unlisted code, including 2, falls to
 * the default branch, which records whether param was null and returns null.
 */
package unnamed;

public final class ImageSpec extends esn implements etu {
    private static volatile eua parser;
    public static final ImageSpec defaultInstance;
    private int flags_;
    private TextPart part_;
    /**
     * Starts at 2, code 1 returns it as is, and only the default branch overwrites it, always with
     * 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        defaultInstance = new ImageSpec();
        esp.x(ImageSpec.class, defaultInstance);
    }

    private ImageSpec() {
        eud emptyList = eud.a;
    }

    @Override
    public final Object a(int methodToInvoke, Object param) {
        switch (methodToInvoke - 1)

        {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            default:
                // Example: a(2, null) stores 0, so a later a(1, x) returns 0; any non-null param
                // stores 1.
                memoizedIsInitialized = param == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = new Object[]{"", ""};

                return new eue(defaultInstance, "", objArr);
            case 3:
                return new ImageSpec();
            case 4:
                return new ByteStringHolder((int[][][]) null);
            case 5:
                return defaultInstance;
            case 6:
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (ImageSpec.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new esl(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
