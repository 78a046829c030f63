/*
 * A message with a header and raw bytes that answers the runtime's generic requests through
 * dynamicMethod and registers its default instance when the class loads.
 */
package unnamed;

/** A FeaturesProto entry: the serialized features and the header that signs them. */
public final class SignedFeature extends esp {
    public static final SignedFeature DEFAULT_INSTANCE = new SignedFeature();
    private static volatile MessageParser parser;
    public FeatureHeader header;
    /**
     * Starts as the empty ByteString rather than null; header has no default and stays null until
     * set.
     */
    public ByteString bytes = ProtoBytes.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(SignedFeature.class, DEFAULT_INSTANCE);
    }

    private SignedFeature() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation codes are shifted down by one before they are matched.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SignedFeature();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field, so the parser is built at most
                // once across threads.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SignedFeature.class) {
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
