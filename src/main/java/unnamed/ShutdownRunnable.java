/*
 * Runs one step chosen by kind. Kinds 0 to 2 log and then shut down one of the three worker
 * processes directly, without asking the OnDeviceIntelligenceManager first. Kind 3 replays one
 * queued span event onto the span stack, kind 4 always throws, and any other kind does nothing.
 */
package unnamed;

import com.google.android.apps.aicore.service.impl.AiCoreBaseModelSwitchShutdownWorker;
import com.google.android.apps.aicore.service.impl.AiCoreDataUpdateShutdownWorker;
import com.google.android.apps.aicore.service.impl.AiCoreShutdownWorker;

/** Runs a shutdown step or a span bookkeeping step, chosen by kind. */
public final class ShutdownRunnable implements Runnable {
  private final int kind;

  public ShutdownRunnable(int kind) {
    this.kind = kind;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        LogHelper.log(AiCoreDataUpdateShutdownWorker.logger.e(), "AiCoreDataUpdateShutdownWorker logAndShutdownMainProcess scheduled", '\u0111');
        AiCoreDataUpdateShutdownWorker.shutdownProcess();
        return;
      case 1:
        LogHelper.log(AiCoreBaseModelSwitchShutdownWorker.logger.e(), "AiCoreShutdownWorker logAndShutdownProcess scheduled", '\u0108');
        AiCoreBaseModelSwitchShutdownWorker.shutdownProcess();
        return;
      case 2:
        LogHelper.log(AiCoreShutdownWorker.logger.e(), "AiCoreShutdownWorker logAndShutdownProcess scheduled", '\u0126');
        AiCoreShutdownWorker.shutdownProcess();
        return;
      case 3:
        // Each run consumes one queued item: the sentinel pops the innermost span, and any other
        // item is pushed as a Span. Queue order therefore decides the nesting on the stack.
        Object remove = SpanTracker.queue.remove();
        if (remove == SpanTracker.SENTINEL) {
          SpanTracker.stack.pop();
        } else {
          SpanTracker.stack.push((Span) remove);
        }
        return;
      case 4:
        throw new IllegalStateException("Span was closed by an invalid call to SpanEndSignal.run()");
      default:
        return;
    }
  }
}
