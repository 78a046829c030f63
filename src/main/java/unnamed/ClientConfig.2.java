package unnamed;

import java.util.Set;

/**
 * Configuration whose fields all come from shared defaults. Both constructors produce equal
 * instances.
 */
public final class ClientConfig extends Result {
    public static final MessageFactory FACTORY = new MessageFactory();
    public static final ClientConfig DEFAULT = new ClientConfig(null);
    private final Set extensions;
    public final int fallbackMode;
    private final boolean graphicsBuffer;
    public final int mode;
    private final boolean mustOutputTextureCoordinate;
    public final int policy;
    public final ConfigMessage settings;

    public ClientConfig() {
        this(null);
    }

    /**
     * marker is ignored. Every instance gets ExtensionSet.INSTANCE, DEFAULT_CONFIG, both flags
     * true, and the default mode and policy.
     */
    public ClientConfig(byte[] marker) {
        super((byte[]) null, (byte[]) null);
        ExtensionSet emptyExtensions = ExtensionSet.INSTANCE;
        ConfigMessage defaultSettings = DefaultConfigFactory.DEFAULT_CONFIG;
        int defaultMode = ModeCodes.DEFAULT;
        int defaultPolicy = PolicyCodes.DEFAULT;
        defaultSettings.getClass();
        // A zero mode or policy code is rejected by throwing NullPointerException.
        if (defaultMode == 0) {
            throw null;
        }
        if (defaultMode == 0) {
            throw null;
        }
        if (defaultPolicy == 0) {
            throw null;
        }
        this.extensions = emptyExtensions;
        this.settings = defaultSettings;
        this.graphicsBuffer = true;
        this.mustOutputTextureCoordinate = true;
        this.mode = defaultMode;
        // fallbackMode always equals mode.
        this.fallbackMode = this.mode;
        this.policy = defaultPolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientConfig)) {
            return false;
        }
        ClientConfig clientConfig = (ClientConfig) obj;
        if (!Comparisons.areEqual(this.extensions, clientConfig.extensions)) {
            return false;
        }
        if (!Comparisons.areEqual(this.settings, clientConfig.settings)) {
            return false;
        }
        // Both flags are always true, so equality does not depend on them.
        boolean otherGraphicsBuffer = clientConfig.graphicsBuffer;
        boolean otherMustOutputTextureCoordinate = clientConfig.mustOutputTextureCoordinate;
        if (this.mode != clientConfig.mode) {
            return false;
        }
        if (this.fallbackMode != clientConfig.fallbackMode) {
            return false;
        }
        return this.policy == clientConfig.policy;
    }

    @Override
    public final int hashCode() {
        GeneratedMessage messageLite = this.settings;
        int i;
        // Mutable messages are hashed fresh each time. Immutable ones cache the hash in
        // memoizedHashCode, where 0 means not yet computed, so a real hash of 0 is recomputed on
        // each call.
        if (messageLite.isMutable()) {
            i = messageLite.computeHashCode();
        } else {
            i = messageLite.memoizedHashCode;
            if (i == 0) {
                i = messageLite.computeHashCode();
                messageLite.memoizedHashCode = i;
            }
        }
        Set extensions = this.extensions;
        int mode = this.mode;
        // Each 1231 is Boolean.hashCode(true) for one of the two always-true flags.
        return (((((extensions.hashCode() * 31 + i) * 31 + 1231) * 31 + 1231) * 31 + ModeCodes.hash(mode)) * 31 + ModeCodes.hash(this.fallbackMode)) * 31 + PolicyCodes.hash(this.policy);
    }
}
