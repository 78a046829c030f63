package unnamed;

import j$.util.Optional;

/**
 * Immutable pair of client id and optional build-id flag. equals and hashCode read both fields
 * directly, so both must be non-null first. The no-argument constructor leaves both null.
 */
public final class ClientConfig {
    private String clientId;
    private Optional buildIdFlag;

    public ClientConfig() {
    }

    public static ClientConfig fromClientId(String clientId) {
        // Only the client id is filled in. Every other builder argument stays null.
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
            // A config compares equal only to another ClientConfig with the same id and an equal
            // flag Optional.
            equals = this.clientId.equals(other.getClientId()) && this.buildIdFlag.equals(other.getBuildIdFlag());
        } else {
            equals = false;
        }

        return equals;
    }

    @Override
    public final int hashCode() {
        int hashCode = 1000003;
        // Mixes the id hash with 1000003 before XOR-ing in the flag hash. This keeps field order
        // significant, so swapping the two hashes gives a different result.
        return ((this.clientId.hashCode() ^ hashCode) * hashCode) ^ this.buildIdFlag.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.clientId;
        // An unset field prints as "null" instead of throwing.
        String valueOf = String.valueOf(this.buildIdFlag);
        StringBuilder sb = new StringBuilder();
        sb.append("ClientConfig{clientId=");
        sb.append(str);
        sb.append(", buildIdFlag=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }

    public ClientConfig(String str, Optional optional) {
        this();
        this.clientId = str;
        this.buildIdFlag = optional;
    }
}
