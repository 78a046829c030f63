/*
 * Decides, as a WorkManager job, whether to kill the AiCore process after a base model switch.
 * doWork blocks on MDD manager futures. If no switch is found, it succeeds without shutting down.
 * If the switch is ready, it shuts down. If the switch is not ready, it updates the stored switch
 * data and derives a Boolean from it. When that Boolean is true, it clears MDD and forces a
 * shutdown; when false, it logs stats and asks to be retried. scheduleShutdown opens an async
 * trace section and schedules a task five seconds out, and shutdownProcess closes the section with
 * the same cookie and kills the process.
 */
package com.google.android.apps.aicore.service.impl;

import android.content.Context;
import android.os.Build;
import android.os.Trace;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.time.Duration;
import java.util.Optional;

import java.util.concurrent.TimeUnit;

import unnamed.LogHelper;
import unnamed.RetryResult;
import unnamed.SuccessResult;
import unnamed.BaseModelSwitchState;
import unnamed.MddManager;
import unnamed.MultiStepTask;
import unnamed.TaskDispatcher;
import unnamed.InferenceStats;
import unnamed.ShutdownRunnable;
import unnamed.AicConfig;
import unnamed.DeferredTask;
import unnamed.ProcessUptimeProvider;
import unnamed.MddClient;
import unnamed.TimeSource;
import unnamed.EmptyList;
import unnamed.FeatureLog;
import unnamed.LogTag;
import unnamed.Clock;
import unnamed.FutureChain;
import unnamed.FutureUtils;
import unnamed.FutureWrapper;
import unnamed.Dispatcher;
import unnamed.SwitchTimeEvent;
import unnamed.ProcessOptions;
import unnamed.StateUpdateTask;

public class AiCoreBaseModelSwitchShutdownWorker extends Worker {
  public static final LogTag logger =
      LogTag.forName("com.google.android.apps.aicore.service.impl.AiCoreBaseModelSwitchShutdownWorker");
  /**
   * The delay before the scheduled shutdown task runs. It is passed as whole seconds, so 5.
   */
  private static final Duration TIMEOUT = Duration.ofSeconds(5);
  // Cookie of the async shutdown trace section.
  private static final Integer FLAG = 1;
  public final Context context;
  private final AicConfig config;
  private final Dispatcher dispatcher;
  public final MddManager mddManager;
  private final TimeSource timeSource;
  private final MddClient mddClient;
  public final InferenceStats inferenceStats;
  public final Clock clock;
  public AiCoreBaseModelSwitchShutdownWorker(
      Context context,
      WorkerParameters workerParams,
      AicConfig config,
      Dispatcher dispatcher,
      MddManager mddManager,
      TimeSource timeSource,
      MddClient mddClient,
      InferenceStats inferenceStats,
      Clock clock) {
    super(context, workerParams);
    this.context = context;
    this.config = config;
    this.dispatcher = dispatcher;
    this.mddManager = mddManager;
    this.timeSource = timeSource;
    this.mddClient = mddClient;
    this.inferenceStats = inferenceStats;
    this.clock = clock;
  }

  /**
   * Static, so it can run without a worker instance. It logs the process uptime in whole seconds,
   * for example a 90.7 s uptime logs 90.
   */
  public static void shutdownProcess() {
    Duration uptime = ProcessUptimeProvider.getUptime();
    ((FeatureLog) ((FeatureLog) logger.atInfo()).withSiteId(267))
        .logWithValue("AiCore Main Process shutdown after [%d]s.", uptime.toSeconds());
    Integer id = FLAG;
    id.intValue();
    // Must use the same name and cookie as the beginAsyncSection call in scheduleShutdown, or the
    // trace section stays open.
    Trace.endAsyncSection("AiCoreShutdown", id.intValue());
    // Killing the current pid ends the process, so the log and trace calls above have to come
    // first.
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  /**
   * Every path returns success at once. The actual kill happens later on the dispatcher, after the
   * WorkManager result has been produced.
   */
  private final ProcessOptions scheduleShutdown() {
    LogHelper.logMessage(
        logger.atInfo(),
        "AiCoreShutdownWorker doWork",
        (char) 270);
    Integer id = FLAG;
    id.intValue();
    Trace.beginAsyncSection("AiCoreShutdown", id.intValue());
    // Both conditions must hold for the task bound to this worker (code 0) to be used: the config
    // is enabled and the device runs API level 35 or higher. Otherwise the standalone
    // ShutdownRunnable(1) is scheduled instead.
    if (config.isEnabled() && Build.VERSION.SDK_INT >= 35) {
      Runnable shutdownProcess = new DeferredTask(this, 0);
      dispatcher.schedule(shutdownProcess, TIMEOUT.toSeconds(), TimeUnit.SECONDS);
      return new SuccessResult();
    }
    Runnable shutdownProcess = new ShutdownRunnable(1);
    dispatcher.schedule(shutdownProcess, TIMEOUT.toSeconds(), TimeUnit.SECONDS);
    return new SuccessResult();
  }

  @Override
  public final ProcessOptions doWork() {
    try {
      // Each blocking wait in doWork allows up to 500 seconds. A timeout or failure here is caught
      // by the outer handler and turns into a retry.
      Optional<?> state = (Optional)
          FutureUtils.getChecked(
              FutureWrapper.from(mddManager.refreshCache()),
              Exception.class,
              500l,
              TimeUnit.SECONDS);
      // An empty Optional from the cache refresh means there is no switch in progress, so the
      // worker succeeds without scheduling a shutdown.
      if (state.isEmpty()) {
        ((FeatureLog) ((FeatureLog) logger.atInfo()).withSiteId(262))
            .log("No base model switch detected, skipping shutdown and mark worker as successful.");
        return new SuccessResult();
      }
      BaseModelSwitchState baseModelSwitchState = (BaseModelSwitchState) state.get();
      // A true result skips the whole block below and falls through to scheduleShutdown at the end
      // of doWork.
      Boolean isSwitchReady = (Boolean) FutureUtils.getChecked(
          FutureWrapper.from(mddManager.updateMddInstance()),
          Exception.class,
          500l,
          TimeUnit.SECONDS);
      if (!isSwitchReady.booleanValue()) {
        // A failure of this update is only logged, so the Boolean check below still runs on
        // whatever data the source holds.
        try {
          FutureUtils.getChecked(
              timeSource.updateData(new StateUpdateTask(3), dispatcher),
              Exception.class,
              500l,
              TimeUnit.SECONDS);
        } catch (Exception e) {
          LogHelper.logFailure(
              logger.atSevere(), "Failed to cache number of failed attempts.",
              (char) 259,
            e);
        }
        FutureWrapper timeEvent = FutureWrapper.from(timeSource.getData());
        // TaskDispatcher(this, 10) turns the stored data into the Boolean on the dispatcher.
        Boolean isExceededMaxAttempts_ = (Boolean) FutureUtils.getChecked(
            FutureChain.transformAsync(
                timeEvent,
                new TaskDispatcher(this, 10),
                dispatcher),
            Exception.class,
            500l,
            TimeUnit.SECONDS);
        if (isExceededMaxAttempts_.booleanValue()) {
          ((FeatureLog) ((FeatureLog) logger.atWarning()).withSiteId(261))
              .log("Forcing base model switch shutdown due to timeout, clearing MDD.");
          // A failing clear goes to the outer catch and gives a retry, so no shutdown is scheduled
          // without a completed clear.
          FutureUtils.getChecked(
              FutureWrapper.from(mddClient.clear()),
              Exception.class,
              500l,
              TimeUnit.SECONDS);
          // Once the clear has succeeded, a failure to update the stored data is only logged, and
          // the shutdown is scheduled anyway.
          try {
            FutureUtils.getChecked(
                timeSource.updateData(
                    new MultiStepTask(this, baseModelSwitchState, 12, null), dispatcher),
                Exception.class,
                500l,
                TimeUnit.SECONDS);
          } catch (Exception e) {
            LogHelper.logFailure(
                logger.atSevere(),
                "Failed to log base model switch events and clear.",
                (char) 268,
                e);
          }
          return scheduleShutdown();
        }
        ((FeatureLog) ((FeatureLog) logger.atInfo()).withSiteId(260))
            .log("Base model switch condition not fulfilled, skipping shutdown and retrying worker later.");
        try {
          // Reads the data again after the update above, so the logged attempt count includes any
          // change that update made.
          SwitchTimeEvent switchTimeEvent = (SwitchTimeEvent)
              FutureUtils.getChecked(
                  timeSource.getData(), Exception.class, 500l, TimeUnit.SECONDS);
          // The version names are recorded as String.hashCode values, not as text, and the second
          // argument is fixed at -1.
          inferenceStats.record(
              switchTimeEvent.startTimestamp,
              -1l,
              switchTimeEvent.attemptCount,
              false,
              baseModelSwitchState.getBaseModelVersionName().hashCode(),
              (baseModelSwitchState.getPreviousBaseModelVersionName().hashCode()),
              ((EmptyList) baseModelSwitchState.getFileGroupsSwitchingBaseModel()).size,
              false,
              false);
        } catch (Exception e) {
          LogHelper.logFailure(
              logger.atSevere(),
              "Failed to log base model switch events.",
              (char) 269,
              e);
        }
        // Asks WorkManager to run this worker again later, because the switch is not ready and the
        // Boolean check returned false.
        return new RetryResult();
      }
    } catch (Exception e) {
      // Any exception thrown outside the inner logging-only handlers, including timeouts, ends in
      // a retry rather than a failure.
      return new RetryResult();
    }
    // Reached only when updateMddInstance returned true.
    return scheduleShutdown();
  }
}
