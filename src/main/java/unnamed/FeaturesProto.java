/*
 * A message with two lists, features and entries, whose generic operations dynamicMethod answers;
 * DEFAULT is a second name for the default instance.
 */
package unnamed;

public final class FeaturesProto extends esp {
    public static final FeaturesProto DEFAULT_INSTANCE = new FeaturesProto();
    public static final FeaturesProto DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * Declared as esx yet initialised with ProtoList.EMPTY, which compiles only because ProtoList
     * is assignable to esx; the entries field uses the narrower ProtoList type.
     */
    public esx features = ProtoList.EMPTY;
    public ProtoList entries = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(FeaturesProto.class, DEFAULT_INSTANCE);
    }

    private FeaturesProto() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // A two-entry table and the default instance make up the message info for
                // operation 3.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new FeaturesProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeaturesProto.class) {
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
