/*
 * Builds a ConfigSource whose flags arrive through a task queue created for the device
 * personalization services API. A non-zero variant yields a PersonalizationServiceConfig with a
 * FlagsListener built with 9; zero yields an HttpServiceConfig with one built with 10. Both paths
 * fetch a factory and executor from their sources, create the queue and register the listener on
 * the config queue's flags.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Provider for {@link ConfigSource} objects. */
public final class PersonalizationServiceFactory implements Provider {
  // Selects which config source implementation is created.
  private final int variant;

  private final ProviderSource serviceProvider;

  private final ProviderSource executorProvider;

  public PersonalizationServiceFactory(
      ProviderSource serviceProvider,
      ProviderSource executorProvider,
      int variant) {
    this.variant = variant;
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // Both branches call create(), which makes its own variant check.
    if (variant != 0) {
      return create();
    }
    return create();
  }

  public final ConfigSource create() {
    if (variant != 0) {
      // Each call creates a new queue and config and registers a new listener, so two calls give
      // two independent sources.
      TaskQueueFactory factory = (TaskQueueFactory) serviceProvider.get();
      Executor executor = (Executor) executorProvider.get();
      TaskQueue queue =
          factory.createTaskQueue(ApiModule.DEVICE_PERSONALIZATION_SERVICES, executor);
      PersonalizationServiceConfig flagStore = new PersonalizationServiceConfig(queue);
      // The cast below requires this queue to be a RemoteTaskQueue; any other TaskQueue throws
      // ClassCastException.
      TaskQueue flagStoreQueue = flagStore.queue;
      FlagsListener listener = new FlagsListener(flagStore, 9);
      ((RemoteTaskQueue) flagStoreQueue).flags.addFlagsListener(listener);
      return flagStore;
    }
    TaskQueueFactory factory = (TaskQueueFactory) serviceProvider.get();
    Executor executor = (Executor) executorProvider.get();
    TaskQueue queue =
        factory.createTaskQueue(ApiModule.DEVICE_PERSONALIZATION_SERVICES, executor);
    HttpServiceConfig flagStore = new HttpServiceConfig(queue);
    TaskQueue flagStoreQueue = flagStore.queue;
    FlagsListener listener = new FlagsListener(flagStore, 10);
    ((RemoteTaskQueue) flagStoreQueue).flags.addFlagsListener(listener);
    return flagStore;
  }
}
