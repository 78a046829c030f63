/*
 * An unbounded thread pool that creates threads on demand and works in try-with-resources, where
 * close passes it to LogUtil.shutdown.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CloseableThreadPoolExecutor
    extends ThreadPoolExecutor implements AutoCloseable {
  public CloseableThreadPoolExecutor(
      TimeUnit keepAliveTime, BlockingQueue<Runnable> source, ThreadFactory monitor) {
    // The pool has no core threads and allows up to Integer.MAX_VALUE threads. Idle threads end
    // after 60 of the given TimeUnit.
    super(0, Integer.MAX_VALUE, 60L, keepAliveTime, source, monitor);
  }

  @Override
  public final void close() {
    LogUtil.shutdown(this);
  }
}
