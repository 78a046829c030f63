/*
 * A message holding an invalid flag, hash bytes and a signature. The two byte fields start as the
 * empty byte string rather than null, and invalid starts false. dynamicMethod serves the default
 * instance, new instances, builders, a layout description and one shared parser.
 */
package unnamed;

public final class FeatureHeader extends esp {
    public static final FeatureHeader DEFAULT_INSTANCE = new FeatureHeader();
    /**
     * DEFAULT is the same object as DEFAULT_INSTANCE.
     */
    public static final FeatureHeader DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public boolean invalid;
    /**
     * Starting at the empty byte string lets callers read the length or contents of an unset hash
     * or signature without a null check.
     */
    public ByteString hashBytes = ProtoBytes.EMPTY;
    public ByteString signature = ProtoBytes.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(FeatureHeader.class, DEFAULT_INSTANCE);
    }

    private FeatureHeader() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 1 gives the byte 1, and operations 3 to 7 give the layout, an instance, a
        // builder, the default and the parser. Operation 2 and any other number throw a
        // NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FeatureHeader();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeatureHeader.class) {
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
