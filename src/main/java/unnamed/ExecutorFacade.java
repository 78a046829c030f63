package unnamed;

import java.util.concurrent.Callable;

/** Submits tasks to an executor and tracks them. */
public interface ExecutorFacade {
  ListenableFuture submit(Runnable runnable, ListenableFuture priority);

  ListenableFuture submit(Callable callable, ListenableFuture priority);

  /**
   * Tasks are identified by the submitted Callable instance when cancelling or checking tracking.
   */
  void cancelTask(Callable task);

  boolean isTaskTracked(Callable task);
}
