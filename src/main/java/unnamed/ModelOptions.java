/*
 * A message type holding a model path and an override model path, with a bit field beside them. It
 * uses the shared dynamicMethod pattern: the default instance is registered at class load, and the
 * constructor is private.
 */
package unnamed;

public final class ModelOptions extends esp {
    public static final ModelOptions DEFAULT_INSTANCE = new ModelOptions();
    private static volatile MessageParser parser;
    public int bitField;
    public ModelPath modelPath;
    public ModelPath overrideModelPath;

    static {
        GeneratedMessage.registerDefaultInstance(ModelOptions.class, DEFAULT_INSTANCE);
    }

    private ModelOptions() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Case 3 gives a new empty instance, case 4 a builder and case 5 the shared default;
        // operation 2 and any unlisted value throw a NullPointerException through throw null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ModelOptions();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ModelOptions.class) {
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
