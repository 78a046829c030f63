/*
 * Picks the one ExecutorConfig in effect. An empty map gives the fallback provider's config, a map
 * with exactly one entry gives its key, and a larger map throws IllegalArgumentException listing
 * the keys.
 */
package unnamed;

import java.util.Map;

/** Provides the active {@link ExecutorConfig}. */
public final class ThreadMonitorProvider implements Provider {
  private final ProviderSource configProvider;
  private final ProviderSource fallbackProvider;

  public ThreadMonitorProvider(
      ProviderSource configProvider, ProviderSource fallbackProvider) {
    this.configProvider = configProvider;
    this.fallbackProvider = fallbackProvider;
  }

  @Override
  public final ExecutorConfig get() {
    Map configs = (Map) ((InstanceProvider) configProvider).instance;
    int size = configs.size();
    ExecutorConfig monitorConfig;
    switch (size) {
      case 0:
        monitorConfig = ((ExecutorConfigProvider)fallbackProvider).get();
        break;
      case 1:
        // The configs are the map's keys, not its values.
        monitorConfig = (ExecutorConfig) CollectionUtil.getOnlyElement(configs.keySet());
        break;
      default:
        throw new IllegalArgumentException(
            "More than 1 ThreadMonitoringConfiguration: " + String.valueOf(configs.keySet()));
    }
    // getClass throws NullPointerException if the chosen config is null, so this method never
    // returns null.
    monitorConfig.getClass();
    return monitorConfig;
  }
}
