/*
 * Message type with headers, config and source parts plus a bit field. Like ImageSpec, a keeps a
 * memoized byte, which code 1 reads. Unlisted codes store 0 for a null param or 1 otherwise and
 * return null. Codes 3 to 7 return the eue, a new instance, a builder, the default instance and
 * the lazily built parser.
 */
package unnamed;

public final class ModelSettings extends esn implements etu {
    private static volatile eua parser;
    public static final ModelSettings defaultInstance;
    private ImageSpec headers_;
    private ConfigBlock config_;
    public SourceBlock source;
    public int bitField;
    private byte memoizedIsInitialized = 2;

    static {
        defaultInstance = new ModelSettings();
        esp.x(ModelSettings.class, defaultInstance);
    }

    private ModelSettings() {
    }

    @Override
    public final Object a(int methodToInvoke, Object param) {
        switch (methodToInvoke - 1)

        {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            default:
                memoizedIsInitialized = param == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", ""};

                return new eue(defaultInstance, "", objArr);
            case 3:
                return new ModelSettings();
            case 4:
                // Because the argument is null, the short[][][] cast only picks the
                // ByteStringHolder constructor overload.
                return new ByteStringHolder((short[][][]) null);
            case 5:
                return defaultInstance;
            case 6:
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (ModelSettings.class) {
                        // The second check under the lock stops two racing threads from each
                        // creating and publishing an esl.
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
