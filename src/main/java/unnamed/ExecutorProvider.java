/*
 * Builds one of two objects depending on variant. Any nonzero variant builds a
 * FeatureDownloadManager from nine provided dependencies, and variant 0 builds the "Lite" executor
 * as a ServiceHandle. The Lite path sizes the pool with ConstantProvider.workerCount, wraps the
 * given thread factory in prefix, StrictMode and naming layers, creates the executor service with
 * the holder, registry and monitor config, and wraps it in a listening decorator. What each field
 * supplies depends on the variant, so the field names describe only the Lite path.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Provides either the "Lite" executor handle or a FeatureDownloadManager, chosen by variant. */
public final class ExecutorProvider implements Provider {
  private final int variant;
  private final ProviderSource threadFactoryProvider;
  private final ProviderSource dispatcherProvider;
  private final ProviderSource executorServiceProvider;
  private final ProviderSource featureServiceProvider;
  private final ProviderSource holderProvider;
  private final ProviderSource executorOptionProvider;
  private final ProviderSource flagProvider;
  private final ProviderSource valueHolderProvider;
  private final ProviderSource monitorConfigProvider;

  public ExecutorProvider(
      ProviderSource threadFactoryProvider,
      ProviderSource dispatcherProvider,
      ProviderSource executorServiceProvider,
      ProviderSource featureServiceProvider,
      ProviderSource holderProvider,
      ProviderSource executorOptionProvider,
      ProviderSource flagProvider,
      ProviderSource valueHolderProvider,
      ProviderSource monitorConfigProvider,
      int variant) {
    this.variant = variant;
    this.threadFactoryProvider = threadFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.featureServiceProvider = featureServiceProvider;
    this.holderProvider = holderProvider;
    this.executorOptionProvider = executorOptionProvider;
    this.flagProvider = flagProvider;
    this.valueHolderProvider = valueHolderProvider;
    this.monitorConfigProvider = monitorConfigProvider;
  }

  /**
   * Sets the same fields from a different parameter order. The unused byte array only selects this
   * overload, so callers must match each argument to the field it lands in.
   */
  public ExecutorProvider(
      ProviderSource featureServiceProvider,
      ProviderSource monitorConfigProvider,
      ProviderSource threadFactoryProvider,
      ProviderSource dispatcherProvider,
      ProviderSource holderProvider,
      ProviderSource executorServiceProvider,
      ProviderSource valueHolderProvider,
      ProviderSource flagProvider,
      ProviderSource executorOptionProvider,
      int variant,
      byte[] unused) {
    this.variant = variant;
    this.featureServiceProvider = featureServiceProvider;
    this.monitorConfigProvider = monitorConfigProvider;
    this.threadFactoryProvider = threadFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.holderProvider = holderProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.valueHolderProvider = valueHolderProvider;
    this.flagProvider = flagProvider;
    this.executorOptionProvider = executorOptionProvider;
  }

  @Override
  public final Object get() {
    Object object;
    // In this branch the fields supply FeatureDownloadManager dependencies. For example,
    // threadFactoryProvider supplies the feature list and flagProvider supplies the Context.
    if (variant != 0) {
      FeatureResolver service = (FeatureResolver) featureServiceProvider.get();
      FeatureRepository repo = (FeatureRepository) monitorConfigProvider.get();
      ImmutableList features = (ImmutableList) threadFactoryProvider.get();
      AicFeatures aicFeatures = (AicFeatures) dispatcherProvider.get();
      FeatureHandlerProvider handler = (FeatureHandlerProvider) holderProvider.get();
      ExecutorService executorService = (ExecutorService) executorServiceProvider.get();
      // valueHolderProvider and flagProvider are themselves cast to their provider types and
      // queried, so they must be passed in as those types.
      FeatureShutdownSchedulerFactory shedulerFactory =
          (FeatureShutdownSchedulerFactory) valueHolderProvider;
      FeatureShutdownScheduler scheduler = shedulerFactory.get();
      ContextProvider contextWrapper = (ContextProvider) flagProvider;
      Context context = contextWrapper.getContext();
      InferenceStats stats = (InferenceStats) executorOptionProvider.get();
      object = new FeatureDownloadManager(service, repo, features, aicFeatures, handler,
          executorService, scheduler, context, stats);
    } else {
      ThreadFactory threadFactory = (ThreadFactory) threadFactoryProvider.get();
      Dispatcher dytFallback = (Dispatcher) dispatcherProvider.get();
      int workerCount = ConstantProvider.workerCount();
      // These sources must be an InstanceProvider, an ExecutorHolderProvider and a
      // ThreadMonitorProvider, and the held instances are read directly. Any other type throws
      // ClassCastException.
      Object settingsProviderRaw = ((InstanceProvider) executorOptionProvider).instance;
      ExecutorHolder2 holder = ((ExecutorHolderProvider) holderProvider).get();
      MaybeValue settingsValue = (MaybeValue) settingsProviderRaw;
      MaybeValue flagValue = (MaybeValue) ((InstanceProvider) flagProvider).instance;
      ValueHolder valueHolder = (ValueHolder) valueHolderProvider.get();
      ExecutorConfig monitorConfig = ((ThreadMonitorProvider) monitorConfigProvider).get();
      // orDefault supplies false when no flag is held. workerCount gives at least two threads.
      ExecutorOptions groupOptions = ExecutorOptions.of("Lite", workerCount,
          (Boolean) flagValue.orDefault(false));
      ThreadRegistry registry = MddUtil.resolveGroupOptions(valueHolder,
          groupOptions);
      String groupName = groupOptions.groupName;
      // The caller's factory is wrapped by PrefixThreadFactory, then by StrictThreadFactory, which
      // sets the default policy at the start of each thread's runnable, and then by a factory
      // named after the group.
      StrictMode.ThreadPolicy policy = MddUtil.createDefaultThreadPolicy();
      PrefixThreadFactory prefixThreadFactory = new PrefixThreadFactory(threadFactory, 0);
      StrictThreadFactory strictThreadFactory =
          new StrictThreadFactory(prefixThreadFactory, policy);
      ThreadFactory threadFactory2 = MddUtil.namedThreadFactory(groupName, strictThreadFactory);
      ExecutorService executorService = MddUtil.createExecutorService(groupOptions,
          holder, threadFactory2, registry, monitorConfig);
      // The service and settingsValue are passed to ExecutorWrapper.wrap, and that result goes to
      // the listening decorator. The handle is then paired with the dispatcher.
      ExecutorHandle handle = MddUtil.listeningDecorator(ExecutorWrapper.wrap(
          settingsValue, executorService));
      object = new ServiceHandle(handle, dytFallback);
    }
    return object;
  }
}
