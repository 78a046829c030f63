/*
 * A scheduled executor with one core thread. Every scheduled task's future is passed through
 * DelayedFutureDecorator.decorate before it is queued. It works in try-with-resources, where close
 * hands the pool to LogUtil.shutdown.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class CloseableScheduledExecutor
    extends ScheduledThreadPoolExecutor implements AutoCloseable {
  /** Creates a {@link CloseableScheduledExecutor} with a core pool size of one. */
  public CloseableScheduledExecutor(ThreadFactory threadFactory) {
    super(1, threadFactory);
  }

  /**
   * Both decorateTask overloads ignore the submitted Runnable or Callable and wrap only the future
   * that the superclass built.
   */
  @Override
  protected final RunnableScheduledFuture decorateTask(
      Runnable runnable, RunnableScheduledFuture task) {
    return DelayedFutureDecorator.decorate(task);
  }

  @Override
  protected final RunnableScheduledFuture decorateTask(Callable callable,
      RunnableScheduledFuture task) {
    return DelayedFutureDecorator.decorate(task);
  }

  @Override
  public final void close() {
    LogUtil.shutdown(this);
  }
}
