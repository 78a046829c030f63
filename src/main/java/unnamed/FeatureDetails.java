/*
 * A message grouping a text spec list, a drafter spec and a config spec. All three start as null.
 * dynamicMethod serves the default instance, new instances, builders, a layout description and a
 * shared parser, chosen by operation number minus one.
 */
package unnamed;

public final class FeatureDetails extends esp {
    public static final FeatureDetails DEFAULT_INSTANCE = new FeatureDetails();
    /**
     * DEFAULT names the same object as DEFAULT_INSTANCE.
     */
    public static final FeatureDetails DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public StringList textSpecs;
    public DrafterSpec drafterSpec;
    public ConfigSpec configSpec;

    static {
        GeneratedMessage.registerDefaultInstance(FeatureDetails.class, DEFAULT_INSTANCE);
    }

    private FeatureDetails() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // For example, operation 6 reaches case 5 and returns the shared default instance, while
        // operation 2 reaches default and throws a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FeatureDetails();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeatureDetails.class) {
                        result = parser;
                        if (result == null) {
                            // The volatile write publishes the fully built parser to threads that
                            // read the field without the lock.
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
