/*
 * Holds a client id string with an Optional build id flag and gives value semantics over both.
 * equals, hashCode and toString read both fields, so two instances with the same id and flag
 * compare equal. The static factory passes an id through ConfigBuilder with nothing else set. The
 * nested LogConfig is a Result whose constructors fill every field from fixed defaults. It has its
 * own equals and a hashCode that reuses the settings message's cached hash.
 */
package unnamed;

import java.util.Optional;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ClientConfig {
    private String clientId;
    /**
     * Raw Optional; toString prints it with String.valueOf, giving Optional.empty or
     * Optional[value].
     */
    private Optional buildIdFlag;

    /**
     * Leaves both fields null; equals and hashCode dereference both fields, so call them only on
     * instances whose fields were set.
     */
    public ClientConfig() {
    }

    /**
     * Only the client id is set on the builder before build; the build id flag is whatever
     * ConfigBuilder supplies when none is given.
     */
    public static ClientConfig fromClientId(String clientId) {
        ConfigBuilder builder = new ConfigBuilder(null, null, null, null, null);
        builder.clientId = clientId;
        return builder.build();
    }

    public final Optional getBuildIdFlag() {
        return this.buildIdFlag;
    }

    public final String getClientId() {
        return this.clientId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        boolean equals;
        if (o instanceof ClientConfig) {
            ClientConfig other = (ClientConfig) o;
            // The other side is read through its getters; clientId is dereferenced first, so a
            // null id here throws NullPointerException.
            equals = this.clientId.equals(other.getClientId()) && this.buildIdFlag.equals(other.getBuildIdFlag());
        } else {
            equals = false;
        }

        return equals;
    }

    @Override
    public final int hashCode() {
        int hashCode = 1000003;
        // Mixes the id hash with the prime 1000003 in wrapping int arithmetic; an empty Optional
        // hashes to 0, so for an empty flag the result is just (idHash ^ 1000003) * 1000003.
        return ((this.clientId.hashCode() ^ hashCode) * hashCode) ^ this.buildIdFlag.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.clientId;
        String valueOf = String.valueOf(this.buildIdFlag);
        StringBuilder sb = new StringBuilder();
        sb.append("ClientConfig{clientId=");
        sb.append(str);
        sb.append(", buildIdFlag=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Stores both arguments as given, with no null checks.
     */
    public ClientConfig(String str, Optional optional) {
        this();
        this.clientId = str;
        this.buildIdFlag = optional;
    }

    /**
     * Every instance, including DEFAULT, ends up with the same fixed defaults, since both
     * constructors run the byte[] one and ignore its argument.
     */
    public static final class LogConfig extends Result {
        public static final MessageFactory FACTORY = new MessageFactory();
        public static final LogConfig DEFAULT = new LogConfig(null);
        private final Set extensions;
        public final int fallbackMode;
        private final boolean graphicsBuffer;
        public final int mode;
        private final boolean mustOutputTextureCoordinate;
        public final int policy;
        public final ConfigMessage settings;

        public LogConfig() {
            this(null);
        }

        public LogConfig(byte[] marker) {
            // The marker argument is not used; the superclass gets two nulls.
            super((byte[]) null, (byte[]) null);
            ExtensionSet emptyExtensions = ExtensionSet.INSTANCE;
            ConfigMessage defaultSettings = DefaultConfigFactory.DEFAULT_CONFIG;
            int defaultMode = ModeCodes.DEFAULT;
            int defaultPolicy = PolicyCodes.DEFAULT;
            // getClass() forces a NullPointerException here if the shared default settings are
            // null, before any field is written.
            defaultSettings.getClass();
            // A zero mode or policy code is rejected: throw null raises NullPointerException.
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
            // fallbackMode copies mode, so in instances built by these constructors the two are
            // always equal.
            this.fallbackMode = this.mode;
            this.policy = defaultPolicy;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LogConfig)) {
                return false;
            }
            LogConfig clientConfig = (LogConfig) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; the two
            // boolean fields take no part in equality.
            if (!Intrinsics.areEqual(this.extensions, clientConfig.extensions)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.settings, clientConfig.settings)) {
                return false;
            }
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
            // A mutable settings message is hashed on every call; an immutable one caches its hash
            // in memoizedHashCode, with 0 meaning not yet computed, so a message whose real hash
            // is 0 is recomputed each time.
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
            // A 31-multiplier fold in field order: extensions, settings, the two booleans, mode,
            // fallbackMode, policy. 1231 is Boolean.hashCode(true), matching the constant true
            // values. Reordering the terms changes every hash.
            return (((((extensions.hashCode() * 31 + i) * 31 + 1231) * 31 + 1231) * 31 + ModeCodes.hash(mode)) * 31 + ModeCodes.hash(this.fallbackMode)) * 31 + PolicyCodes.hash(this.policy);
        }
    }
}
