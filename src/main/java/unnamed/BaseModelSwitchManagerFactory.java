/*
 * Builds a new BaseModelSwitchManager on every get() call from twelve provider sources, forwarding
 * each dependency to the manager's constructor in its parameter order.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class BaseModelSwitchManagerFactory implements Provider {

  /**
   * One source per constructor argument of the manager; each is read again on every get().
   */
  private final ProviderSource configProvider;
  private final ProviderSource asyncTaskRunnerProvider;
  private final ProviderSource secondaryTaskRunnerProvider;
  private final ProviderSource backgroundExecutorProvider;
  private final ProviderSource executorProvider;
  private final ProviderSource contextProvider;
  private final ProviderSource aiCoreConfigProvider;
  private final ProviderSource dataManagerProvider;
  private final ProviderSource clockProvider;
  private final ProviderSource preloaderProvider;
  private final ProviderSource filegroupListProvider;
  private final ProviderSource callbacksProvider;

  /**
   * executorProvider comes before backgroundExecutorProvider, the same order the manager's
   * constructor uses; swapping them would run chain steps on the other executor.
   */
  public BaseModelSwitchManagerFactory(
      ProviderSource configProvider,
      ProviderSource taskRunnerProvider,
      ProviderSource secondaryTaskRunnerProvider,
      ProviderSource executorProvider,
      ProviderSource backgroundExecutorProvider,
      ProviderSource contextProvider,
      ProviderSource aiCoreConfigProvider,
      ProviderSource dataManagerProvider,
      ProviderSource clockProvider,
      ProviderSource preloaderProvider,
      ProviderSource filegroupListProvider,
      ProviderSource callbacksProvider) {
    this.configProvider = configProvider;
    this.asyncTaskRunnerProvider = taskRunnerProvider;
    this.secondaryTaskRunnerProvider = secondaryTaskRunnerProvider;
    this.executorProvider = executorProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.contextProvider = contextProvider;
    this.aiCoreConfigProvider = aiCoreConfigProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.clockProvider = clockProvider;
    this.preloaderProvider = preloaderProvider;
    this.filegroupListProvider = filegroupListProvider;
    this.callbacksProvider = callbacksProvider;
  }

  /**
   * Each call asks every source again, so the manager gets whatever instances the sources supply
   * at that moment. The context and shutdown scheduler sources are cast to ContextProvider and
   * FeatureShutdownSchedulerFactory and read through their own methods, so a source of another
   * type fails with ClassCastException.
   */
  @Override
  public final Object get() {
    ModelFlags config = (ModelFlags) configProvider.get();
    TimeSource asyncTaskRunner = (TimeSource) asyncTaskRunnerProvider.get();
    TimeSource secondaryTaskRunner = (TimeSource) secondaryTaskRunnerProvider.get();
    Executor executor = (Executor) executorProvider.get();
    Executor backgroundExecutor = (Executor) backgroundExecutorProvider.get();
    Context context = ((ContextProvider) contextProvider).getContext();
    FeatureShutdownScheduler aiCoreConfig =
        ((FeatureShutdownSchedulerFactory) aiCoreConfigProvider).get();
    MddManager dataManager = (MddManager) dataManagerProvider.get();
    Clock clock = (Clock) clockProvider.get();
    Preloader preloader = (Preloader) preloaderProvider.get();
    ImmutableList filegroupList = (ImmutableList) filegroupListProvider.get();
    FeatureMapper callbacks = (FeatureMapper) callbacksProvider.get();
    return new BaseModelSwitchManager(
        config,
        asyncTaskRunner,
        secondaryTaskRunner,
        executor,
        backgroundExecutor,
        context,
        aiCoreConfig,
        dataManager,
        clock,
        preloader,
        filegroupList,
        callbacks);
  }
}
