/*
 * Shuts down the AiCore process once pending MDD file groups match the next build recorded in the
 * cached data state. doWork lists file groups, keeps those that pass FilterPredicate3(4), and
 * reads a ModelConfig from the data-state source, using defaults when either read fails. If the
 * filtered list is non-empty and the state has its mask-2 bit set, every kept group is checked
 * against the build id of the first entry in the state's next list. A full match stores an updated
 * state, opens a trace section and schedules a shutdown in five seconds. Any other outcome asks
 * for a retry.
 */
package com.google.android.apps.aicore.service.impl;

import android.content.Context;
import android.os.Build;
import android.os.Trace;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.time.Duration;
import java.util.stream.Stream;

import java.util.concurrent.TimeUnit;

import unnamed.LogHelper;
import unnamed.RetryResult;
import unnamed.SuccessResult;
import unnamed.StepFunction;
import unnamed.InferenceStats;
import unnamed.FilterPredicate3;
import unnamed.StateUpdateTask;
import unnamed.DeferredTask;
import unnamed.IdPredicate;
import unnamed.ShutdownRunnable;
import unnamed.AicConfig;
import unnamed.FileGroupKey;
import unnamed.GroupEntry;
import unnamed.GroupList;
import unnamed.FileGroupRequestBuilder;
import unnamed.FileGroupRequest;
import unnamed.MddClient;
import unnamed.ImmutableList;
import unnamed.EmptyList;
import unnamed.Collectors2;
import unnamed.LogTag;
import unnamed.ModelConfig;
import unnamed.DirectExecutor;
import unnamed.FutureUtils;
import unnamed.Dispatcher;
import unnamed.TimeSource;
import unnamed.Clock;
import unnamed.ProcessOptions;

public class AiCoreDataUpdateShutdownWorker extends Worker {
  public static final LogTag logger =
      LogTag.forName("com.google.android.apps.aicore.service.impl.AiCoreDataUpdateShutdownWorker");
  private static final Duration TIMEOUT = Duration.ofSeconds(5);
  // Cookie of the async data update shutdown trace section.
  private static final Integer FLAG = 1;
  public final Context context;
  private final AicConfig config;
  private final Dispatcher dispatcher;
  private final TimeSource timeSource;
  private final MddClient mddClient;
  public AiCoreDataUpdateShutdownWorker(
      Context context,
      WorkerParameters workerParams,
      AicConfig config,
      Dispatcher dispatcher,
      TimeSource switchTimeSource,
      TimeSource dataStateTimeSource,
      MddClient mddClient,
      InferenceStats inferenceStats,
      Clock clock) {
    super(context, workerParams);
    this.context = context;
    this.config = config;
    this.dispatcher = dispatcher;
    // Only the data-state source is kept; reads and updates below go through it.
    this.timeSource = dataStateTimeSource;
    this.mddClient = mddClient;
  }

  /**
   * Closes the "AiCoreDataUpdateShutdown" trace section that doWork opened with the same cookie,
   * then kills the current process, so it must be called last.
   */
  public static void shutdownProcess() {
    LogHelper.logMessage(
        logger.atInfo(),
        "AiCore Main Process shutdown on data update",
        (char) 276);
    Integer id = FLAG;
    id.intValue();
    Trace.endAsyncSection("AiCoreDataUpdateShutdown", id.intValue());
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  @Override
  public final ProcessOptions doWork() {
    ImmutableList service;
    try {
      FileGroupRequestBuilder builder = FileGroupRequest.newBuilder();
      builder.setIncludePending(true);
      builder.setDownloadedOnly(false);
      // Waits at most 5 seconds for the MDD listing, unlike the 500-second waits in the base model
      // switch worker.
      ImmutableList groups = (ImmutableList)
           FutureUtils.getChecked(
              mddClient.getFileGroupsByFilter(builder.build()),
              Exception.class,
              5l,
              TimeUnit.SECONDS);
      Stream stream = groups.stream();
      stream = stream.filter(new FilterPredicate3(4));
      service = (ImmutableList) stream.collect(Collectors2.TO_IMMUTABLE_LIST);
    } catch (Exception e) {
      LogHelper.logFailure(
          logger.atSevere(),
          "Failed to get pending feature file groups from MDD.",
          (char) 272,
          e);
      // Falling back to an empty list makes the isEmpty check below fail, so a listing error ends
      // in a retry instead of a failed run.
      service = EmptyList.EMPTY;
    }
    ModelConfig configStatus;
    try {
      ModelConfig cachedState = (ModelConfig)
        FutureUtils.getChecked(timeSource.getData(), Exception.class, 5l, TimeUnit.SECONDS);
      configStatus = cachedState;
    } catch (Exception e) {
      LogHelper.logFailure(
          logger.atSevere(), "Failed to get cached data state.",
          (char) 271,
          e);
      // A read failure falls back to the default config, so doWork still reaches the decision
      // below instead of failing.
      configStatus = ModelConfig.DEFAULT;
    }
    // Both conditions are required: at least one filtered group and the bit with mask 2 set in
    // bitField0_.
    if (!service.isEmpty()
        && (configStatus.bitField0_ & 2) != 0) {
      GroupList groupList;
      // A null next list is replaced by GroupList.DEFAULT. Only the key of its first entry is
      // used.
      if ((groupList = configStatus.next) == null) {
        groupList = GroupList.DEFAULT;
      }
      FileGroupKey new_file_group = ((GroupEntry) groupList.entries.get(0)).key;
      if (new_file_group == null) {
        new_file_group = FileGroupKey.DEFAULT;
      }
      // Both allMatch calls must be true. The group list is known to be non-empty here, but the
      // flatMap stream can be empty, and allMatch then returns true for that half.
      boolean isUpdatePending =
          service.stream()
              .allMatch(new IdPredicate(new_file_group.buildId))
              && service.stream()
                  .flatMap(new StepFunction(15))
                  .allMatch(new FilterPredicate3(5));
      if (isUpdatePending) {
        // StateUpdateTask(4) runs on the direct executor, that is, on the calling thread. A
        // failure returns a retry before any trace section or shutdown is started.
        try {

          FutureUtils.getChecked(
              timeSource.updateData(new StateUpdateTask(4), DirectExecutor.INSTANCE),
              Exception.class,
              5l,
              TimeUnit.SECONDS);
        } catch (Exception e) {
          LogHelper.logFailure(
              logger.atSevere(),
              "Failed to mark next build as ready for update in data state PDS.",
              (char) 277,
              e);
          return new RetryResult();
        }
        LogHelper.logMessage(
            logger.atInfo(),
            "AiCoreDataUpdateShutdownWorker doWork",
            (char) 278);
        // The trace section begins only after the state update succeeded. shutdownProcess ends it.
        Integer id = FLAG;
        id.intValue();
        Trace.beginAsyncSection("AiCoreDataUpdateShutdown", id.intValue());
        // Same choice as the other shutdown workers: DeferredTask(this, 2) when the config is
        // enabled and the API level is 35 or higher, otherwise ShutdownRunnable(0). Either one
        // runs after the five-second delay.
        if (config.isEnabled() && Build.VERSION.SDK_INT >= 35) {
          Runnable shutdownProcess = new DeferredTask(this, 2);
          dispatcher.schedule(shutdownProcess, TIMEOUT.toSeconds(), TimeUnit.SECONDS);
          return new SuccessResult();
        }
        Runnable shutdownProcess = new ShutdownRunnable(0);
        dispatcher.schedule(shutdownProcess, TIMEOUT.toSeconds(), TimeUnit.SECONDS);
        return new SuccessResult();
      }
    }
    // Reached when the filtered list is empty, the mask-2 bit is clear, or not every group
    // matches.
    return new RetryResult();
  }
}
