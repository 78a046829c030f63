/*
 * Builds the "BG" executor as a ServiceHandle. It gathers a thread factory, a dispatcher, a pool
 * size, an executor kind, a holder, settings and a monitor config from its sources and combines
 * them into ExecutorOptions. It then layers the thread factory, creates the executor service, and
 * wraps it in a listening decorator. Several sources are cast to concrete provider types and
 * either called or read through their held instance, so each must be supplied as that type, or get
 * throws ClassCastException.
 */
package unnamed;

import android.os.StrictMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Provides the "BG" executor handle. */
public final class SharedResourcesProvider implements Provider {
  private final ProviderSource threadFactoryProvider;
  private final ProviderSource dispatcherProvider;
  private final ProviderSource timeoutProvider;
  private final ProviderSource threadSettingsProvider;
  private final ProviderSource monitorProvider;
  private final ProviderSource holderProvider;
  private final ProviderSource settingsProvider;
  private final ProviderSource settingsFlagProvider;
  private final ProviderSource valueHolderProvider;
  private final ProviderSource monitorConfigProvider;

  public SharedResourcesProvider(
      ProviderSource threadFactoryProvider,
      ProviderSource dispatcherProvider,
      ProviderSource timeoutProvider,
      ProviderSource threadSettingsProvider,
      ProviderSource monitorProvider,
      ProviderSource holderProvider,
      ProviderSource settingsProvider,
      ProviderSource settingsFlagProvider,
      ProviderSource valueHolderProvider,
      ProviderSource monitorConfigProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.timeoutProvider = timeoutProvider;
    this.threadSettingsProvider = threadSettingsProvider;
    this.monitorProvider = monitorProvider;
    this.holderProvider = holderProvider;
    this.settingsProvider = settingsProvider;
    this.settingsFlagProvider = settingsFlagProvider;
    this.valueHolderProvider = valueHolderProvider;
    this.monitorConfigProvider = monitorConfigProvider;
  }

  @Override
  public final Object get() {
    ThreadFactory threadFactory = (ThreadFactory) threadFactoryProvider.get();
    Dispatcher dispatcher = (Dispatcher) dispatcherProvider.get();
    // TimeoutProvider gives 4 when no value is held. This number fills the same ExecutorOptions
    // slot that workerCount fills for the Lite executor.
    int timeout = ((TimeoutProvider) timeoutProvider).get();
    Object executorProvider = ((InstanceProvider) settingsProvider).instance;
    // ConfigProvider2 gives ExecutorKind.DEFAULT when no kind is held.
    ExecutorKind settings = ((ConfigProvider2) threadSettingsProvider).get();
    ExecutorHolder2 holder = ((ExecutorHolderProvider) holderProvider).get();
    MaybeValue executorProviderValue = (MaybeValue) executorProvider;
    MaybeValue flagValue = (MaybeValue) ((InstanceProvider) settingsFlagProvider).instance;
    ValueHolder valueHolder = (ValueHolder) valueHolderProvider.get();
    ExecutorConfig config = ((ExecutorConfigProvider) monitorConfigProvider).get();
    // orDefault supplies false when no flag is held, and the result is unboxed here.
    boolean flag = (Boolean) flagValue.orDefault(false);
    ExecutorOptions options = new ExecutorOptions("BG", timeout, flag, settings);
    ThreadRegistry threadRegistry = MddUtil.resolveGroupOptions(valueHolder, options);
    String groupName = options.groupName;
    // Unlike the Lite executor, threads here use the policy from createNetworkThreadPolicy, which
    // StrictThreadFactory applies at the start of each thread.
    StrictMode.ThreadPolicy threadPolicy = MddUtil.createNetworkThreadPolicy();
    PrefixThreadFactory prefixThreadFactory = new PrefixThreadFactory(threadFactory, 0);
    StrictThreadFactory strictThreadFactory = new StrictThreadFactory(prefixThreadFactory, threadPolicy);
    ThreadFactory namedThreadFactory = MddUtil.namedThreadFactory(groupName, strictThreadFactory);
    ExecutorService executorService =
        MddUtil.createExecutorService(options, holder, namedThreadFactory, threadRegistry, config);
    // The decorated service is paired with the dispatcher. Each call to get creates a new executor
    // service.
    ExecutorHandle executorHandle =
        MddUtil.listeningDecorator(ExecutorWrapper.wrap(executorProviderValue, executorService));
    return new ServiceHandle(executorHandle, dispatcher);
  }
}
