/*
 * A message with a model specs field and a requirements list. Its generic operations all go
 * through dynamicMethod, which answers a flag byte, a message info table, new instances and
 * builders, the shared default instance, and a parser built once on first request.
 */
package unnamed;

public final class FeatureOptions extends esp {
    public static final FeatureOptions DEFAULT_INSTANCE = new FeatureOptions();
    /**
     * Same object as DEFAULT_INSTANCE, so the two names compare equal by reference.
     */
    public static final FeatureOptions DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public ModelSpecs modelSpecs;
    public ProtoList requirements = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(FeatureOptions.class, DEFAULT_INSTANCE);
    }

    private FeatureOptions() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 2 has no case, so like any number above 7 it reaches the throwing default.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RequiredFeature.class});
            case 3:
                return new FeatureOptions();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeatureOptions.class) {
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
