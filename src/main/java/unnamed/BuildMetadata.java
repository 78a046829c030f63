/*
 * A message type with no fields whose dynamicMethod answers the message runtime's requests by
 * operation number: initialization state, schema info, new instances and builders, the default
 * instance and a shared parser.
 */
package unnamed;

public final class BuildMetadata extends esp {
    public static final BuildMetadata DEFAULT_INSTANCE = new BuildMetadata();
    private static volatile MessageParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(BuildMetadata.class, DEFAULT_INSTANCE);
    }

    private BuildMetadata() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operations are one-based, so case 0 is operation 1; numbers with no case, operation 2
        // among them, fall to the default.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new BuildMetadata();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field means at most one parser is ever
                // made.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (BuildMetadata.class) {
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
