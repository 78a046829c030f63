package unnamed;

/** Collects what ShutdownSettings are built from. */
public final class SettingsBuilder {
    public ConfigSource source;

    public SettingsBuilder withSource(ConfigSource source) {
        this.source = source;
        return this;
    }
}
