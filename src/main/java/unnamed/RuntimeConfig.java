/*
 * A generated configuration message with many plain fields of timing, sampling, template and
 * nested config values. dynamicMethod gives the framework its info, new instances, a builder, the
 * default instance and a lazily created parser.
 */
package unnamed;

public final class RuntimeConfig extends esp {
    public static final RuntimeConfig DEFAULT_INSTANCE = new RuntimeConfig();
    private static volatile MessageParser parser;
    public int bitField;
    public int bitField0_;
    public int presenceBits;
    public boolean autoTruncate;
    public long window;
    public Details details;
    public DvfsWrapper dvfsConfig;
    public AudioConfig audioConfig;
    public boolean enabled;
    public boolean encrypted;
    public boolean allowlistEnabled;
    /**
     * String fields start as empty strings, so a fresh instance never reads null from them.
     */
    public String title = "";
    public String source = "";
    public String template = "";
    public String promptTemplate = "";
    public String tones = "";
    public long interval;
    public long timeout;
    public long timestamp;
    public float weight;
    public float temperature;
    public float defaultTemperature;
    public String topK = "";
    public int defaultTopK;
    public long seed;
    public int numSamples;
    public float scoreThreshold;
    public float maxCannedResponseRatio;
    public long maxCannedResponsesInTopK;
    public long maxReplyLength;
    public StringList resources;
    public TextMessage placeholderConfig;
    public DecodingOptions samplingParams;
    public DecodeParams decodeParams;
    /**
     * Starts as the shared empty list rather than null.
     */
    public ProtoList allowlist = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(RuntimeConfig.class, DEFAULT_INSTANCE);
    }

    private RuntimeConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // The switch uses operation minus one, so operation 1 returns 1, 3 the message info, 4 a
        // new instance, 5 a builder, 6 the default instance and 7 the parser.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The message info's object table holds 34 entries.
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RuntimeConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A parser is made on the first request and stored in the volatile field; the
                // second read inside the lock stops two threads from each storing one.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (RuntimeConfig.class) {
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
