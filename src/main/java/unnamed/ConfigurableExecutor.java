/*
 * Builds a BoundedExecutor from the config source's current enabled flag, queue limit and
 * exception-entry limit. It then registers a kind-0 ConfigChangeListener, so later config
 * refreshes update that executor in place. Submit, cancel and tracking calls all go straight to
 * the BoundedExecutor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Bounded executor configured from a ConfigSource; implements ExecutorFacade. */
public final class ConfigurableExecutor implements ExecutorFacade {

  public final BoundedExecutor executor;

  /**
   * Constructor for ConfigurableExecutor.
   *
   * @param executor the executor that runs the tasks.
   * @param configSource source of the Bounded Executors config.
   */
  public ConfigurableExecutor(Executor executor, ConfigSource configSource) {

    // The getClass calls throw NullPointerException on a null argument before any config is read.
    executor.getClass();
    configSource.getClass();
    int limit = ((BoundedExecutorsConfig) configSource.get()).queueLimit;
    int i = ((BoundedExecutorsConfig) configSource.get()).exceptionEntriesLimit;
    boolean isEnabled = ((BoundedExecutorsConfig) configSource.get()).enabled;
    this.executor = new BoundedExecutor(limit, i, isEnabled, executor);
    // Registered only after executor is assigned, because the listener reaches the executor field
    // through this object.
    configSource.addListener(new ConfigChangeListener(this, 0));
  }

  @Override
  public final ListenableFuture submit(Runnable runnable, ListenableFuture priority) {

    return executor.submit(runnable, priority);
  }

  @Override
  public final ListenableFuture submit(Callable callable, ListenableFuture priority) {

    // Rejects a null callable or priority before submitting.
    callable.getClass();
    priority.getClass();
    return executor.submit(callable, priority);
  }

  @Override
  public final void cancelTask(Callable task) {
    task.getClass();
    executor.cancelTask(task);
  }

  @Override
  public final boolean isTaskTracked(Callable callable) {
    callable.getClass();
    return executor.isTaskTracked(callable);
  }
}
