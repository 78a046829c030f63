/*
 * A message of inference settings (flags, numeric settings such as temperature and token limits, a
 * model spec and a candidates list) whose generic operations dynamicMethod serves; the four static
 * helpers taking a settings message do nothing with it.
 */
package unnamed;

public final class FeatureSettings extends esp {
    public static final FeatureSettings DEFAULT_INSTANCE = new FeatureSettings();
    private static volatile MessageParser parser;
    public int bitField;
    public boolean enabled;
    public int backend;
    public float temperature;
    public int topK;
    public float topP;
    public int maxTokens;
    public int numThreads;
    public boolean useGpu;
    public ModelSpec modelSpec;
    /**
     * Starts as the shared ProtoList.EMPTY rather than null, so a fresh or default message reads
     * as an empty list.
     */
    public ProtoList candidates = ProtoList.EMPTY;

    static {
        // Runs after DEFAULT_INSTANCE is set, since static initializers run in textual order, so a
        // non-null instance is registered.
        GeneratedMessage.registerDefaultInstance(FeatureSettings.class, DEFAULT_INSTANCE);
    }

    private FeatureSettings() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // A table of eleven entries that, with the default instance, builds the message
                // info returned for operation 3.
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FeatureSettings();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeatureSettings.class) {
                        result = parser;
                        if (result == null) {
                            // Assigned only inside the lock after the second null check, so at
                            // most one parser is created even when threads race here.
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }

    // Generated builder helpers whose bodies are not in the first commit. Their only caller runs
    // them on a fresh builder of the default settings, where no field they could reset has a value.
    public static void validate(FeatureSettings settings) {
    }

    public static void normalize(FeatureSettings settings) {
    }

    public static void freeze(FeatureSettings settings) {
    }

    public static void seal(FeatureSettings settings) {
    }
}
