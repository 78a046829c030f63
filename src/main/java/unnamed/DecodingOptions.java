/*
 * Declares a message type with presence bits, an int mode, a long draft length and a drafter path
 * string that starts empty. dynamicMethod hands out its default instance, new instances, builders
 * and one shared parser by operation number.
 */
package unnamed;

public final class DecodingOptions extends esp {
    public static final DecodingOptions DEFAULT_INSTANCE = new DecodingOptions();
    private static volatile MessageParser parser;
    public int presenceBits;
    public int mode;
    public long draftLength;
    public String drafterPath = "";

    static {
        GeneratedMessage.registerDefaultInstance(DecodingOptions.class, DEFAULT_INSTANCE);
    }

    private DecodingOptions() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new DecodingOptions();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local and checked again under the class
                // lock, so concurrent first calls build only one parser and later calls skip the
                // lock.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DecodingOptions.class) {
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
