/*
 * Schedules an AiCore process shutdown on every run, with no conditions. doWork opens an async
 * trace section, schedules a task five seconds out on the dispatcher and returns success right
 * away. shutdownProcess reports the process uptime to StatsLog and to the log, closes the trace
 * section with the same cookie and kills the current process. The config flag and the API level
 * only decide which runnable gets scheduled.
 */
package com.google.android.apps.aicore.service.impl;

import android.content.Context;
import android.os.Build;
import android.os.Trace;
import android.util.StatsEvent;
import android.util.StatsLog;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.time.Duration;

import java.util.concurrent.TimeUnit;

import unnamed.LogHelper;
import unnamed.SuccessResult;
import unnamed.DeferredTask;
import unnamed.ShutdownRunnable;
import unnamed.ProcessUptimeProvider;
import unnamed.AicConfig;
import unnamed.FeatureLog;
import unnamed.LogTag;
import unnamed.Dispatcher;
import unnamed.ProcessOptions;

public class AiCoreShutdownWorker extends Worker {
  public static final LogTag logger =
      LogTag.forName("com.google.android.apps.aicore.service.impl.AiCoreShutdownWorker");
  /**
   * The delay passed to the dispatcher in whole seconds, so 5.
   */
  private static final Duration TIMEOUT = Duration.ofSeconds(5);
  // Cookie of the async shutdown trace section.
  private static final Integer FLAG = 1;
  public final Context context;
  private final AicConfig config;
  private final Dispatcher dispatcher;
  public AiCoreShutdownWorker(
      Context context, WorkerParameters workerParams, AicConfig config, Dispatcher dispatcher) {
    super(context, workerParams);
    this.context = context;
    this.config = config;
    this.dispatcher = dispatcher;
  }

  /**
   * Static, so it can run without a worker instance. The uptime is truncated to whole seconds
   * before it is written, for example 61.9 s becomes 61.
   */
  public static void shutdownProcess() {
    Duration uptime = ProcessUptimeProvider.getUptime();
    long seconds = uptime.toSeconds();
    // Builds one stats event with atom id 210603 and a single long field holding the seconds. It
    // is written before the kill, so it is emitted while the process is still alive.
    StatsEvent.Builder builder = StatsEvent.newBuilder();
    builder.setAtomId(210603);
    builder.writeLong(seconds);
    builder.usePooledBuffer();
    StatsLog.write(builder.build());
    ((FeatureLog) ((FeatureLog) logger.atInfo()).withSiteId(297))
        .logWithValue("AiCore Main Process shutdown after [%d]s.", uptime.toSeconds());
    Integer id = FLAG;
    id.intValue();
    // The name and cookie must match the beginAsyncSection call in doWork so that the trace
    // section is closed.
    Trace.endAsyncSection("AiCoreShutdown", id.intValue());
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  @Override
  public final ProcessOptions doWork() {
    LogHelper.logMessage(
        logger.atInfo(),
        "AiCoreShutdownWorker doWork",
        (char) 293);
    Integer id = FLAG;
    id.intValue();
    Trace.beginAsyncSection("AiCoreShutdown", id.intValue());
    // DeferredTask(this, 3) is used only when the config is enabled and the device runs API level
    // 35 or higher. Otherwise ShutdownRunnable(2) is scheduled.
    if (config.isEnabled() && Build.VERSION.SDK_INT >= 35) {
      Runnable shutdownProcess = new DeferredTask(this, 3);
      dispatcher.schedule(shutdownProcess, TIMEOUT.toSeconds(), TimeUnit.SECONDS);
      // WorkManager receives success before the delayed kill runs, so the job is not reported as
      // failed when the process dies.
      return new SuccessResult();
    }
    Runnable shutdownProcess = new ShutdownRunnable(2);
    dispatcher.schedule(shutdownProcess, TIMEOUT.toSeconds(), TimeUnit.SECONDS);
    return new SuccessResult();
  }
}
