package unnamed;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory which applies a specified strict mode policy to every created thread. Calls
 * {@link StrictMode#setThreadPolicy} with the policy provided at construction time.
 */
public final class StrictThreadFactory implements ThreadFactory {

  public final ThreadFactory delegate;
  public final StrictMode.ThreadPolicy threadPolicy;

  /**
   * @param delegate the thread factory which creates the threads
   * @param threadPolicy the strict mode policy which should be applied to every created thread
   */
  public StrictThreadFactory(ThreadFactory delegate, StrictMode.ThreadPolicy threadPolicy) {

    this.delegate = delegate;
    this.threadPolicy = threadPolicy;
  }

  @Override
  public final Thread newThread(final Runnable r) {

    // StrictMode thread policy applies per thread. The wrapped runnable sets it on the new thread
    // itself before r runs, so setting it on the calling thread would not reach it.
    Runnable doInThread =
        new DispatchRunnable2(threadPolicy, r, 0);
    return delegate.newThread(doInThread);
  }
}
