/*
 * Forwards download listener events to a delegate. Error, progress and start events pass straight
 * through. Completion is held back until the stored future finishes, and is then handled by a
 * CompletionCallback on the given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public class DelegatingLogSink extends DownloadListener2Stub {
   public static final LogTag LOGGER = LogTag.of("bmq");
   private final ListenableFuture future;
   public final DownloadListener2 delegate;
   private final Executor executor;

   public DelegatingLogSink(ListenableFuture future, DownloadListener2 delegate, Executor executor) {
      this.future = future;
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onComplete(String name) {
      // The callback gets this sink and the name, and it runs only once future completes, never
      // directly on this call.
      MddUtil.addCallback(this.future, new CompletionCallback(this, name, 1), this.executor);
   }

   @Override
   public final void onError(String name, int code, String message) {
      this.delegate.onError(name, code, message);
   }

   @Override
   public final void onProgress(String name, long bytes) {
      this.delegate.onProgress(name, bytes);
   }

   @Override
   public final void onStarted(String name, long bytes) {
      this.delegate.onStarted(name, bytes);
   }
}
