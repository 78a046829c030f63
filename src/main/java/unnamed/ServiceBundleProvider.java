/*
 * Assembles a ServiceBundle from a new AsOssLogger and a new ConfigSource, both made on every
 * get() call.
 */
package unnamed;

/** Provider for {@link ServiceBundle} objects. */
public final class ServiceBundleProvider implements Provider {
  private final ProviderSource loggerProvider;
  private final ProviderSource serviceProvider;

  public ServiceBundleProvider(
      ProviderSource loggerProvider,
      ProviderSource serviceProvider) {
    this.loggerProvider = loggerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final ServiceBundle get() {
    // The casts require the sources to be an AsOssLoggerProvider and a
    // PersonalizationServiceFactory; any other source throws ClassCastException.
    AsOssLogger logger = ((AsOssLoggerProvider) loggerProvider).get();
    ConfigSource config = ((PersonalizationServiceFactory) serviceProvider).create();
    return new ServiceBundle(logger, config);
  }
}
