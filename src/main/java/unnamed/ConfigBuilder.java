package unnamed;

import java.util.Optional;

/**
 * Builds a ClientConfig from a client id and an optional build-id flag; callers also use it to
 * gather a file-defrag supplier and fallback, and as a write option.
 */
public final class ConfigBuilder {
    public String clientId;
    private Optional buildIdFlag = Optional.empty();
    public Object supplier;
    public Object fallback;

    // The arguments only pick a constructor; every field starts unset.
    public ConfigBuilder(Object a, Object b, Object c, Object d, Object e) {
    }

    public ConfigBuilder(byte[] marker, char[] marker2) {
    }

    public ConfigBuilder(char[] marker) {
    }

    public final void setBuildIdFlag(BuildIdFlagEntry entry) {
        buildIdFlag = Optional.of(entry);
    }

    public final ClientConfig build() {
        return new ClientConfig(clientId, buildIdFlag);
    }
}
