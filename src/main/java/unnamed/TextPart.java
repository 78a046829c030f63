/*
 * Message type with a single parts_ collection that starts as the shared eto.a. Code 3 returns an
 * eue whose array carries MessageDescriptors.descriptor, which ties this type to EmptyMapValue's
 * default instance. Codes 1 and 4 to 7 give byte 1, a new instance, a builder, the default
 * instance and a lazily made parser, and any other code throws NullPointerException.
 */
package unnamed;

public final class TextPart extends esp implements etu {
    private static volatile eua parser;
    public static final TextPart defaultInstance;
    private eto parts_;

    static {
        defaultInstance = new TextPart();
        esp.x(TextPart.class, defaultInstance);
    }

    private TextPart() {
        eto emptyParts = eto.a;
        this.parts_ = emptyParts;
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1)

        {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", MessageDescriptors.descriptor};
                return new eue(defaultInstance, "", objArr);
            case 3:
                return new TextPart();
            case 4:
                // The null float[][][] cast only selects the builder overload.
                return new AllowlistConfigBuilder((float[][][]) null);
            case 5:
                return defaultInstance;
            case 6:
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (TextPart.class) {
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
