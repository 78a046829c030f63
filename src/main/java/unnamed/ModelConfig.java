/*
 * A large message type that holds a version, a mode, several model specs, base models, model paths
 * and group lists, along with five int bit fields. It follows the same dispatch as the other
 * message types: a single default instance is registered at class load, fresh instances come only
 * through dynamicMethod, and a parser is created once, on demand.
 */
package unnamed;

public final class ModelConfig extends esp {
    public static final ModelConfig DEFAULT_INSTANCE = new ModelConfig();
    /**
     * DEFAULT_INSTANCE, defaultInstance and DEFAULT are one and the same object, so an identity
     * comparison against any of them gives the same answer.
     */
    public static final ModelConfig defaultInstance = DEFAULT_INSTANCE;
    public static final ModelConfig DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int bitField;
    public int bitField0;
    public int bitField0_;
    public int presence;
    public int presenceBits;
    public long version;
    public ModeConfig mode;
    public CountedMessage extension;
    public ModelSpec defaultModel;
    public ModelSpec overrideModel;
    public ModelSpec bundledModel;
    public ModelSpec cloudModel;
    public ModelSpec extensionModel;
    public ModelSpec premiumModel;
    public ModelSpec secureModel;
    public ModelSpec textModel;
    public BaseModel baseModel;
    public BaseModel customized;
    public BaseModel adapter;
    public BaseModel auxiliary;
    public BaseModel decoder;
    public BaseModel draftModel;
    public BaseModel encoder;
    public BaseModel tokenizer;
    public ModelPath primaryPath;
    public ModelPath secondaryPath;
    public ModelPath tertiaryPath;
    public ModelPath quaternaryPath;
    public ModelPath quinaryPath;
    public ModelPath senaryPath;
    public ModelPath basePath;
    public ModelPath extraPath;
    public ModelPath configPath;
    public ModelPath tokenizerPath;
    public ModelPath vocabPath;
    public ModelPath adapterPath;
    public ModelPath drafterPath;
    public ModelPath weightsPath;
    public GroupList currentGroups;
    public GroupList groupList;
    public GroupList knownBaseModels;
    public GroupList pendingGroups;
    public GroupList pendingUpdate;
    public GroupEntryList groups;
    public GroupList active;
    public GroupList next;

    static {
        GeneratedMessage.registerDefaultInstance(ModelConfig.class, DEFAULT_INSTANCE);
    }

    private ModelConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // operation is shifted down by one before dispatch; case 0 returns the byte 1, while an
        // operation of 2, or one outside 1 to 7, ends at throw null, a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // These 46 entries go into the message info together with the default instance.
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Returns a new empty instance on every call, unlike case 5, which hands back the
                // shared default.
                return new ModelConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Creates the parser lazily, using double-checked locking on the class.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ModelConfig.class) {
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
