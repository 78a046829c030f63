/*
 * A message holding one list of FeatureProto entries, with dynamicMethod serving its generic
 * operations and building one parser on first demand.
 */
package unnamed;

/** The features_directory file group's list of every feature, each a FeatureProto. */
public final class Features extends esp {
    public static final Features DEFAULT_INSTANCE = new Features();
    private static volatile MessageParser parser;
    /**
     * Begins as the shared ProtoList.EMPTY, so a message with no features reads as an empty list,
     * not null.
     */
    public ProtoList features = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(Features.class, DEFAULT_INSTANCE);
    }

    private Features() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // FeatureProto.class is the only class in this table.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", FeatureProto.class});
            case 3:
                return new Features();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (Features.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Operation 2 and unknown numbers throw a NullPointerException here.
                throw null;
        }
    }
}
