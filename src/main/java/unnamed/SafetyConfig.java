/*
 * Holds safety settings: three boolean switches and four StreamingSegmenterConfig values, with
 * equality, hashing and a text form over all seven fields. The no-argument constructor leaves the
 * four configs null, and equals, hashCode and toString each dereference every config, so those
 * methods need all four set, as the seven-argument constructor does.
 */
package unnamed;

public final class SafetyConfig {
    public boolean isCustomProtectionEnabled;
    public boolean isParallelClassificationEnabled;
    public boolean forceSafetyChecks;
    public StreamingSegmenterConfig defaultLongTextSegmenterConfig;
    public StreamingSegmenterConfig messagesLongTextSegmenterConfig;
    /**
     * The two pixelAi configs are private with no setter here, so only the seven-argument
     * constructor assigns them.
     */
    private StreamingSegmenterConfig pixelAiLongTextSegmenterConfig;
    private StreamingSegmenterConfig pixelAiStreamingTextSegmenterConfig;

    public final StreamingSegmenterConfig getDefaultLongTextSegmenterConfig() {
        return this.defaultLongTextSegmenterConfig;
    }

    public final StreamingSegmenterConfig getMessagesLongTextSegmenterConfig() {
        return this.messagesLongTextSegmenterConfig;
    }

    public final StreamingSegmenterConfig getPixelAiLongTextSegmenterConfig() {
        return this.pixelAiLongTextSegmenterConfig;
    }

    public final StreamingSegmenterConfig getPixelAiStreamingTextSegmenterConfig() {
        return this.pixelAiStreamingTextSegmenterConfig;
    }

    public final boolean getForceSafetyChecks() {
        return this.forceSafetyChecks;
    }

    public final boolean isCustomProtectionEnabled() {
        return this.isCustomProtectionEnabled;
    }

    public final boolean isParallelClassificationEnabled() {
        return this.isParallelClassificationEnabled;
    }

    /**
     * Reads the other object through its getters; config equality is delegated to this side's
     * StreamingSegmenterConfig.equals, so a null config here throws while a null config on the
     * other side simply compares unequal.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SafetyConfig)) {
            return false;
        }
        SafetyConfig SafetyConfig = (SafetyConfig) object;
        // Booleans are compared first, so a mismatch there returns false without touching the
        // configs.
        if (this.isCustomProtectionEnabled != SafetyConfig.isCustomProtectionEnabled() ||
                this.isParallelClassificationEnabled != SafetyConfig.isParallelClassificationEnabled() ||
                this.forceSafetyChecks != SafetyConfig.getForceSafetyChecks() ||
                !this.defaultLongTextSegmenterConfig.equals(SafetyConfig.getDefaultLongTextSegmenterConfig()) ||
                !this.messagesLongTextSegmenterConfig.equals(SafetyConfig.getMessagesLongTextSegmenterConfig()) ||
                !this.pixelAiLongTextSegmenterConfig.equals(SafetyConfig.getPixelAiLongTextSegmenterConfig()) ||
                !this.pixelAiStreamingTextSegmenterConfig.equals(SafetyConfig.getPixelAiStreamingTextSegmenterConfig())) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order equals compares them, each step xoring into the running
     * value and multiplying by 1000003; with all three booleans false the first term is 1237 ^
     * 1000003.
     */
    public final int hashCode() {
        // Both ternary forms map true to 1231 and false to 1237, the values Boolean.hashCode uses.
        int n2 = true != this.isCustomProtectionEnabled ? 1237 : 1231;
        int n3 = true != this.isParallelClassificationEnabled ? 1237 : 1231;
        int n = true == this.forceSafetyChecks ? 1231 : 1237;
        return ((((((n2 ^ 1000003) * 1000003 ^ n3) * 1000003 ^ n) * 1000003 ^ this.defaultLongTextSegmenterConfig.hashCode()) * 1000003 ^ this.messagesLongTextSegmenterConfig.hashCode()) * 1000003 ^
                this.pixelAiLongTextSegmenterConfig.hashCode()) * 1000003 ^ this.pixelAiStreamingTextSegmenterConfig.hashCode();
    }

    /**
     * The first two labels read isMessagesCustomProtectionEnabled and
     * isMessagesParallelClassificationEnabled rather than the field names.
     */
    public final String toString() {
        StreamingSegmenterConfig streamingSegmenterConfig = this.pixelAiStreamingTextSegmenterConfig;
        StreamingSegmenterConfig streamingSegmenterConfig2 = this.pixelAiLongTextSegmenterConfig;
        StreamingSegmenterConfig streamingSegmenterConfig3 = this.messagesLongTextSegmenterConfig;
        // All four config strings are built up front, so a null config throws before any text is
        // assembled.
        String string = this.defaultLongTextSegmenterConfig.toString();
        String string2 = streamingSegmenterConfig3.toString();
        String string3 = streamingSegmenterConfig2.toString();
        String string4 = streamingSegmenterConfig.toString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SafetyConfig{isMessagesCustomProtectionEnabled=");
        stringBuilder.append(this.isCustomProtectionEnabled);
        stringBuilder.append(", isMessagesParallelClassificationEnabled=");
        stringBuilder.append(this.isParallelClassificationEnabled);
        stringBuilder.append(", forceSafetyChecks=");
        stringBuilder.append(this.forceSafetyChecks);
        stringBuilder.append(", defaultLongTextSegmenterConfig=");
        stringBuilder.append(string);
        stringBuilder.append(", messagesLongTextSegmenterConfig=");
        stringBuilder.append(string2);
        stringBuilder.append(", pixelAiLongTextSegmenterConfig=");
        stringBuilder.append(string3);
        stringBuilder.append(", pixelAiStreamingTextSegmenterConfig=");
        stringBuilder.append(string4);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Leaves all three booleans false and all four configs null.
     */
    public SafetyConfig() {
    }

    /**
     * Stores each reference as given, with no copy and no null check.
     */
    public SafetyConfig(boolean isCustomProtectionEnabled, boolean isParallelClassificationEnabled, boolean forceSafetyChecks, StreamingSegmenterConfig defaultLongTextSegmenterConfig, StreamingSegmenterConfig messagesLongTextSegmenterConfig, StreamingSegmenterConfig pixelAiLongTextSegmenterConfig, StreamingSegmenterConfig pixelAiStreamingTextSegmenterConfig) {
        this.isCustomProtectionEnabled = isCustomProtectionEnabled;
        this.isParallelClassificationEnabled = isParallelClassificationEnabled;
        this.forceSafetyChecks = forceSafetyChecks;
        this.defaultLongTextSegmenterConfig = defaultLongTextSegmenterConfig;
        this.messagesLongTextSegmenterConfig = messagesLongTextSegmenterConfig;
        this.pixelAiLongTextSegmenterConfig = pixelAiLongTextSegmenterConfig;
        this.pixelAiStreamingTextSegmenterConfig = pixelAiStreamingTextSegmenterConfig;
    }
}
