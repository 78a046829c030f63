/*
 * A large feature configuration message with names, file descriptors, prompt and sampling
 * settings, flags, nested configs and two lists. It is also exposed as extension number 1000 on
 * ComplexEventMessage. dynamicMethod serves its runtime operations, and its builders are
 * FeatureConfigBuilder. Static fields initialize in textual order: the default instance first,
 * then its aliases and the extension, and finally registration in the static block.
 */
package unnamed;

public final class FeatureConfig extends esp {
    public static final FeatureConfig DEFAULT_INSTANCE = new FeatureConfig();
    /**
     * DEFAULT and defaultInstance name the very same object as DEFAULT_INSTANCE, so identity
     * comparisons hold across all three.
     */
    public static final FeatureConfig DEFAULT = DEFAULT_INSTANCE;
    public static final FeatureConfig defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * This works only because DEFAULT_INSTANCE is declared above. Moving this line before it would
     * pass null as the extension's default and message type.
     */
    public static final ExtensionField EXTENSION = GeneratedMessage.newSingularExtension(
            ComplexEventMessage.defaultInstance, DEFAULT_INSTANCE, DEFAULT_INSTANCE,
            1000, MessageType.MESSAGE, FeatureConfig.class);
    public int presenceBits;
    public int bitField;
    public int bitField0;
    public String name = "";
    public String dataFileGroupName = "";
    public long featureConfigProtoFd;
    public long usecaseConfigProtoFd;
    public long modelSpecProtoFd;
    public boolean expectServerModel;
    public String promptTemplate = "";
    public float temperature;
    public long topK;
    public boolean candidateTracking;
    public float minFloat;
    public int defaultInteger;
    public int secondInteger;
    public int one;
    public int three;
    public float quarterFloat;
    public boolean flag;
    public boolean enabledFlag;
    public ScopeConfig scope;
    public AudioConfig audioConfig;
    public BaseModelSpec baseModelSpec;
    public FeatureParameters parameters;
    /**
     * Both lists start as the shared empty list rather than null, so readers can iterate them
     * without a null check.
     */
    public ProtoList entries = ProtoList.EMPTY;
    public ProtoList features = ProtoList.EMPTY;
    public int valueCase;
    public Object value;

    static {
        GeneratedMessage.registerDefaultInstance(FeatureConfig.class, DEFAULT_INSTANCE);
    }

    private FeatureConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FeatureConfig();
            case 4:
                // Operation 5 returns a FeatureConfigBuilder, where the other messages here return
                // a plain DynamicMessageBuilder.
                return new FeatureConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                // Double-checked locking on the class: the volatile parser field is re-read under
                // the lock, so only one parser is ever stored.
                if (result == null) {
                    synchronized (FeatureConfig.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Operation 2 and any number outside 1 to 7 raise a NullPointerException here.
                throw null;
        }
    }

    // Generated builder helpers whose bodies are not in the first commit. Their callers run them
    // on fresh builders of the default config, where no field they could reset has a value yet.
    public static void clearOptionalFields(FeatureConfig config) {
    }

    public static void clearListFields(FeatureConfig config) {
    }

    public static void setRequiredFields(FeatureConfig config) {
    }

    public static void clearLegacyFields(FeatureConfig config) {
    }
}
