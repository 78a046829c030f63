package unnamed;

import java.util.concurrent.Callable;

/** Submits tasks to an executor and tracks them. */
public interface ExecutorFacade {
  dyp submit(Runnable runnable, dyp priority);

  dyp submit(Callable callable, dyp priority);

  /**
   * Tasks are identified by the submitted Callable instance when cancelling or checking tracking.
   */
  void cancelTask(Callable task);

  boolean isTaskTracked(Callable task);
}
