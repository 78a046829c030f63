/*
 * Declares a message type holding presence bits, a DraftLengthConfig and an option slot whose case
 * number tells what option holds. dynamicMethod serves the same operation numbers as its sibling
 * messages, and clearOptionFields empties the option slot.
 */
package unnamed;

public final class DecoderConfig extends esp {
    public static final DecoderConfig DEFAULT_INSTANCE = new DecoderConfig();
    private static volatile MessageParser parser;
    public int presenceBits;
    public DraftLengthConfig draftLength;
    public int optionCase;
    public Object option;

    static {
        GeneratedMessage.registerDefaultInstance(DecoderConfig.class, DEFAULT_INSTANCE);
    }

    private DecoderConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // The operation is shifted down by one, so operation 1 lands on case 0 and operation 7 on
        // case 6. Operations with no case here, such as 2, reach default and throw a
        // NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new DecoderConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DecoderConfig.class) {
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

    /** Clears the option, so that another can be set. */
    public static void clearOptionFields(DecoderConfig config) {
        config.optionCase = 0;
        config.option = null;
    }
}
