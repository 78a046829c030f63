package unnamed;

/** The network and idle conditions a download may run under. */
public final class ConfigOptions {
    public final boolean allowCellular;
    public final boolean allowWifi;
    public final boolean requireIdle;

    ConfigOptions(boolean allowCellular, boolean allowWifi, boolean requireIdle) {
        this.allowCellular = allowCellular;
        this.allowWifi = allowWifi;
        this.requireIdle = requireIdle;
    }

    public static ConfigSettingsBuilder builder() {
        return new ConfigSettingsBuilder();
    }
}
