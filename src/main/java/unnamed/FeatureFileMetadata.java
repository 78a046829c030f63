/*
 * A message holding one list of names, which starts as the shared empty list. dynamicMethod
 * answers operation numbers with the default instance, new instances, builders, a layout
 * description and a single lazily made parser. The static block registers the default instance
 * after construction.
 */
package unnamed;

public final class FeatureFileMetadata extends esp {
    public static final FeatureFileMetadata DEFAULT_INSTANCE = new FeatureFileMetadata();
    private static volatile MessageParser parser;
    public ProtoList names = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(FeatureFileMetadata.class, DEFAULT_INSTANCE);
    }

    private FeatureFileMetadata() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 7 maps to case 6, the parser, and operation 4 maps to case 3, a new empty
        // message. Operation 2 and unknown numbers throw a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FeatureFileMetadata();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Copying the volatile field into a local means the common path reads it once and
                // takes no lock.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeatureFileMetadata.class) {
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
