/*
 * Defines the largest of these messages: scalar ids and counts, two strings, and many nested
 * config messages, also marked as a FeatureBase. Like the others it works through dynamicMethod,
 * but operation 5 returns an EngineConfigBuilder. The default instance is registered at class
 * load, and the parser is built lazily and then shared.
 */
package unnamed;

public final class EngineConfig extends esp implements FeatureBase {
    public static final EngineConfig DEFAULT_INSTANCE = new EngineConfig();
    private static volatile MessageParser parser;
    /**
     * Four separate int bit fields are declared; this class never reads or writes them itself.
     */
    public int bitField;
    public int bitField0;
    public int presence;
    public int presenceBits;
    public int featureId;
    public String featureName = "";
    public int featureType;
    public int featureVariant;
    public int featureVersion;
    public int featureKey;
    public int code;
    public int flags;
    public int fileCount;
    public int engineType;
    public int engineVersion;
    public int primaryPath;
    public String secondaryPath = "";
    /**
     * Each nested message field stays null on new instances and on DEFAULT_INSTANCE until a caller
     * assigns it.
     */
    public ModelConfig modelConfig;
    public ModelSpec modelSpec;
    public FeatureSettings settings;
    public EngineSettings engineSettings;
    public FeatureConfig featureConfig;
    public FeatureDefinition definition;
    public FeatureDetails details;
    public FeatureOptions options;
    public FeatureLimits limits;
    public ExecutionMode2 executionMode;
    public RuntimeConfig runtimeConfig;
    public FourStringMessage safetyRoles;
    // Cleared on treatment-group configs (KnownFeatures).
    public boolean stable;

    static {
        GeneratedMessage.registerDefaultInstance(EngineConfig.class, DEFAULT_INSTANCE);
    }

    private EngineConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // This array holds 45 entries, more than the number of declared fields; it is
                // passed unchanged into the message info.
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EngineConfig();
            case 4:
                // This is the only message here whose builder is the EngineConfigBuilder subclass
                // rather than a plain DynamicMessageBuilder, so a cast to EngineConfigBuilder
                // works only for this type.
                return new EngineConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (EngineConfig.class) {
                        result = parser;
                        if (result == null) {
                            // Built at most once under the class lock; a second thread that waited
                            // on the lock finds it set on the re-check and returns it.
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Unknown operation codes, 2 among them, fail with a NullPointerException.
                throw null;
        }
    }
}
