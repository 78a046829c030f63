/*
 * A message holding one list of allowed names, which starts as the shared empty list.
 * dynamicMethod hands out the default instance, new instances, builders, a layout description and
 * a single shared parser, chosen by operation number minus one.
 */
package unnamed;

public final class FeatureListConfig extends esp {
    public static final FeatureListConfig DEFAULT_INSTANCE = new FeatureListConfig();
    private static volatile MessageParser parser;
    public ProtoList allowedNames = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(FeatureListConfig.class, DEFAULT_INSTANCE);
    }

    private FeatureListConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // For example, operation 5 reaches case 4 and returns a new DynamicMessageBuilder.
        // Operation 2 and numbers outside 1 to 7 throw a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FeatureListConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: read the volatile field without the lock, then recheck
                // it under the class lock before creating the parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeatureListConfig.class) {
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
