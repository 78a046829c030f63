package unnamed;

public final class ConfigProvider2 implements Provider {
  private final ProviderSource settingsSource;

  public ConfigProvider2(ProviderSource settingsSource) {
    this.settingsSource = settingsSource;
  }

  @Override
  public final Settings get() {
    MaybeValue holder = (MaybeValue)((InstanceProvider) settingsSource).instance;
    // Falls back to Settings.KEY when no value is held; the result must be a Settings.
    Settings settings = (Settings)holder.orDefault(Settings.KEY);
    return settings;
  }
}
