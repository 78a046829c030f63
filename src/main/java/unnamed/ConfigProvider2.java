package unnamed;

public final class ConfigProvider2 implements Provider {
  private final ProviderSource settingsSource;

  public ConfigProvider2(ProviderSource settingsSource) {
    this.settingsSource = settingsSource;
  }

  @Override
  public final ExecutorKind get() {
    MaybeValue holder = (MaybeValue)((InstanceProvider) settingsSource).instance;
    // Falls back to the default priority when no value is held; the result must be an ExecutorKind.
    ExecutorKind settings = (ExecutorKind)holder.orDefault(ExecutorKind.DEFAULT);
    return settings;
  }
}
