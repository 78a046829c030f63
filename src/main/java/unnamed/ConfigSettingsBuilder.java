/*
 * Collects three download conditions through chained setters and turns them into a ConfigOptions
 * whose fields are final.
 */
package unnamed;

/** Builds {@link ConfigOptions}; a condition left unset is false. */
public final class ConfigSettingsBuilder {
    private boolean allowCellular;
    private boolean allowWifi;
    private boolean requireIdle;

    public ConfigSettingsBuilder setAllowCellular(boolean allowCellular) {
        this.allowCellular = allowCellular;
        return this;
    }

    public ConfigSettingsBuilder setAllowWifi(boolean allowWifi) {
        this.allowWifi = allowWifi;
        return this;
    }

    public ConfigSettingsBuilder setRequireIdle(boolean requireIdle) {
        this.requireIdle = requireIdle;
        return this;
    }

    /**
     * Copies the current values, so one builder can build several ConfigOptions, and later setter
     * calls leave earlier results unchanged.
     */
    public ConfigOptions build() {
        return new ConfigOptions(allowCellular, allowWifi, requireIdle);
    }
}
