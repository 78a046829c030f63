package unnamed;

/** Starts the request that opens a persistent config file. */
public final class ConfigRequests {
    private ConfigRequests() {
    }

    public static ConfigRequestBuilder newBuilder() {
        return new ConfigRequestBuilder();
    }
}
