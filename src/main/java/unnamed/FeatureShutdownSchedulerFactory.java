/*
 * Builds a new FeatureShutdownScheduler on each get() call from two providers: one gives the
 * worker module and the other the common flags, which the download manager reads to decide on
 * scheduled shutdown.
 */
package unnamed;

/** A factory that provides an instance of {@link FeatureShutdownScheduler}. */
public final class FeatureShutdownSchedulerFactory
    implements Provider {
  private final ProviderSource configProvider;
  private final ProviderSource flagProvider;

  public FeatureShutdownSchedulerFactory(ProviderSource configProvider, ProviderSource flagProvider) {
    this.configProvider = configProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public final FeatureShutdownScheduler get() {
    Module sourceConfig = (Module) this.configProvider.get();
    AicCommonFlags flags = ((AicCommonFlagsProvider) this.flagProvider).get();
    return new FeatureShutdownScheduler(sourceConfig, flags);
  }
}
