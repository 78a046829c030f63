/*
 * Packs twenty jobs, numbered 0 to 19, plus a default job into one Runnable. kind picks the job in
 * run(), and target is cast to whatever that job expects, so a kind paired with the wrong target
 * type fails with a ClassCastException when it runs. The jobs include asking the
 * OnDeviceIntelligenceManager for a shutdown request whose callback ends the worker's process,
 * deleting a file, handing a throwable to the thread's uncaught-exception handler, and counting
 * inference resumptions. Others complete or cancel futures, or push DeviceConfig values into the
 * isolated intelligence service. Any throwable from a job, checked or not, leaves run() through
 * sneakyThrow.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.OnDeviceIntelligenceManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.DeviceConfig;
import android.util.Log;

import com.google.android.apps.aicore.service.impl.AiCoreBaseModelSwitchShutdownWorker;
import com.google.android.apps.aicore.service.impl.AiCoreDataUpdateShutdownWorker;
import com.google.android.apps.aicore.service.impl.AiCoreShutdownWorker;
import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;

import java.io.File;
import java.util.concurrent.Future;

/** Runs one of several small tasks on a target object, chosen by kind. */
public final class DeferredTask implements Runnable {
  /**
   * Selects the case in run(); any value outside 0 to 19 falls through to the StateMachine job in
   * the default branch.
   */
  private final int kind;
  public final Object target;

  public DeferredTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public DeferredTask(Object target, int kind, byte[] marker) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    try {
      switch (this.kind) {
        // Logs, then sends the manager a request built from a Feature with id 3.
        // ShutdownCallback(0) shuts the base-model-switch process down on both success and
        // failure, so the shutdown does not depend on the request's outcome.
        case 0:
          AiCoreBaseModelSwitchShutdownWorker aiCoreBaseModelSwitchShutdownWorker =
              (AiCoreBaseModelSwitchShutdownWorker) this.target;
          doe baseModelLogger = AiCoreBaseModelSwitchShutdownWorker.logger;
          LogHelper.log(baseModelLogger.e(), "AiCoreShutdownWorker logAndShutdownIsolatedAndMainProcess scheduled", '\u0109');
          OnDeviceIntelligenceManager onDeviceIntelligenceManager = (OnDeviceIntelligenceManager) aiCoreBaseModelSwitchShutdownWorker.context.getSystemService(OnDeviceIntelligenceManager.class);
          LogHelper.log(baseModelLogger.e(), "Inform OnDeviceIntelligenceManager about planned shutdown.", '\u010a');
          onDeviceIntelligenceManager.processRequest(new Feature.Builder(3).build(), new Bundle(), 3, null, null, dxi.INSTANCE, new ShutdownCallback(0));
          return;
        case 1:
          ((File) this.target).delete();
          return;
        // Same sequence as case 0 for the data-update worker; ShutdownCallback(2) ends in that
        // worker's shutdownProcess.
        case 2:
          AiCoreDataUpdateShutdownWorker aiCoreDataUpdateShutdownWorker = (AiCoreDataUpdateShutdownWorker) this.target;
          doe dataUpdateLogger = AiCoreDataUpdateShutdownWorker.logger;
          LogHelper.log(dataUpdateLogger.e(), "AiCoreDataUpdateShutdownWorker logAndShutdownIsolatedAndMainProcess scheduled", '\u0112');
          OnDeviceIntelligenceManager dataUpdateManager = (OnDeviceIntelligenceManager) aiCoreDataUpdateShutdownWorker.context.getSystemService(OnDeviceIntelligenceManager.class);
          LogHelper.log(dataUpdateLogger.e(), "Inform OnDeviceIntelligenceManager about planned shutdown.", '\u0113');
          dataUpdateManager.processRequest(new Feature.Builder(3).build(), new Bundle(), 3, null, null, dxi.INSTANCE, new ShutdownCallback(2));
          return;
        // Same sequence for the generic shutdown worker; ShutdownCallback(3) reaches that
        // callback's default branch, which calls AiCoreShutdownWorker.shutdownProcess.
        case 3:
          AiCoreShutdownWorker aiCoreShutdownWorker = (AiCoreShutdownWorker) this.target;
          doe shutdownLogger = AiCoreShutdownWorker.logger;
          LogHelper.log(shutdownLogger.e(), "AiCoreShutdownWorker logAndShutdownIsolatedAndMainProcess scheduled", '\u0127');
          OnDeviceIntelligenceManager shutdownManager = (OnDeviceIntelligenceManager) aiCoreShutdownWorker.context.getSystemService(OnDeviceIntelligenceManager.class);
          LogHelper.log(shutdownLogger.e(), "Inform OnDeviceIntelligenceManager about planned shutdown.", '\u0128');
          shutdownManager.processRequest(new Feature.Builder(3).build(), new Bundle(), 3, null, null, dxi.INSTANCE, new ShutdownCallback(3));
          return;
        // Passes the target throwable to the current thread's handler so it is treated as
        // uncaught. When there is no handler, the throwable is only logged and run() returns
        // normally.
        case 4:
          Log.e("AiCoreInferenceHelper", "Throwing uncaught exception.");
          Thread currentThread = Thread.currentThread();
          Object failure = this.target;
          Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
          if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(currentThread, (Throwable) failure);
            return;
          } else {
            Log.e("AiCoreInferenceHelper", "No uncaught exception handler found to send exception to main thread.", (Throwable) failure);
            return;
          }
        // Starts a stateful suspension event, then pre-increments pendingCount and records the new
        // value, so the first resumption records 1, the second 2.
        case 5:
          Object statefulTarget = this.target;
          EventTypePair statefulEvent = InferenceMetricsReporter.STATEFUL_SUSPENSION;
          ResumableInferenceTask statefulTask = (ResumableInferenceTask) statefulTarget;
          InferenceMetricsReporter statefulMetrics = statefulTask.metrics;
          statefulMetrics.onEventStart(statefulEvent);
          statefulMetrics.recordAmount(InferenceMetric.INFERENCE_STATEFUL_RESUMPTION_COUNT, ++statefulTask.pendingCount);
          return;
        // Stateless counterpart of case 5; it counts in retryCount, so a task's first stateless
        // resumption records 1.
        case 6:
          Object statelessTarget = this.target;
          EventTypePair statelessEvent = InferenceMetricsReporter.STATELESS_SUSPENSION;
          ResumableInferenceTask statelessTask = (ResumableInferenceTask) statelessTarget;
          InferenceMetricsReporter statelessMetrics = statelessTask.metrics;
          statelessMetrics.onEventStart(statelessEvent);
          statelessMetrics.recordAmount(InferenceMetric.INFERENCE_STATELESS_RESUMPTION_COUNT, ++statelessTask.retryCount);
          return;
        case 7:
          ((CompletionState) this.target).future.set(null);
          return;
        // Builds the init bundle for the isolated process from every key in the aicore
        // DeviceConfig namespace, each stored as a string, and sends it with updateProcessingState
        // on the service's background executor.
        case 8:
          Bundle bundle = new Bundle();
          bundle.putBoolean("isolated_process_init", true);
          DeviceConfig.Properties properties = DeviceConfig.getProperties("aicore");
          PersistableBundle persistableBundle = new PersistableBundle();
          for (String key : properties.getKeyset()) {
            persistableBundle.putString(key, properties.getString(key, ""));
          }
          AiCoreIntelligenceService aiCoreIntelligenceService = (AiCoreIntelligenceService) this.target;
          // Written after the copy loop, so it replaces any DeviceConfig value already stored
          // under the same key.
          persistableBundle.putString("AicOnDeviceIntelligence__enabled", String.valueOf(aiCoreIntelligenceService.deviceConfig.isEnabled()));
          bundle.putParcelable("device_config_init", persistableBundle);
          // Merged after the device_config_init entry. If keys clash, the downloader's entries
          // overwrite earlier ones, and the device-state checker's entries overwrite those in
          // turn.
          bundle.putAll(aiCoreIntelligenceService.modelDownloader.toBundle());
          bundle.putAll(aiCoreIntelligenceService.deviceStateChecker.toBundle());
          aiCoreIntelligenceService.updateProcessingState(bundle, aiCoreIntelligenceService.backgroundExecutor, new ProcessingStateCallback(1));
          return;
        case 9:
          ((ConnectionManager) this.target).close();
          return;
        // Only writes a log line through the connection manager's tracker; this job does not
        // disconnect anything itself.
        case 10:
          Object holder = this.target;
          Tracker tracker = (Tracker) ((ConnectionManager) ((AppHolder) holder).value).tracker;
          tracker.log(String.valueOf(tracker.getClass().getName()).concat(" disconnecting because it was signed out."));
          return;
        case 11:
          ((StatusHolder) this.target).statusNotifier.publish(new ListenerEvent(4));
          return;
        case 12:
          ((ThreadRegistry) this.target).release();
          return;
        case 13:
          ((ThreadRegistry) this.target).acquire();
          return;
        case 14:
          // The flag is set before the wrapped runnable runs, so code inside it already sees
          // startup as begun.
          StartupFlags.started.set(true);
          ((Runnable) this.target).run();
          return;
        case 15:
          ((ScheduledListenableFuture) this.target).scheduledFuture.cancel(false);
          return;
        case 16:
          int defaultCode = ExecutorHolder2.DEFAULT_CODE;
          // Throws the target itself; the outer catch passes it on unchanged through sneakyThrow.
          throw ((Throwable) this.target);
        case 17:
          CounterHolder counterHolder = (CounterHolder) this.target;
          // The counter is read once, and that snapshot is what the timer receives even if the
          // counter changes meanwhile.
          long count = counterHolder.counter.get();
          counterHolder.timer.tick(count);
          return;
        case 18:
          Object future = this.target;
          try {
            drr.K((Future) future);
            return;
          } catch (Exception ignored) {
            return;
          }
        case 19:
          ((Future) this.target).cancel(false);
          return;
        default:
          StateMachine stateMachine = (StateMachine) this.target;
          synchronized (stateMachine) {
            // The check and the release both happen under the state machine's monitor, so the flag
            // cannot change between them; when flag 4 is clear nothing is done.
            if (stateMachine.hasFlag(4)) {
              PendingHandle pendingHandle = stateMachine.pending;
              stateMachine.release(pendingHandle, true);
            }
          }
          return;
      }
    } catch (Throwable thrown) {
      // A checked exception thrown by a job reaches whoever called run() as-is, even though run()
      // declares none.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
