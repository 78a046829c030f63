/*
 * Fetches every MDD file group, including pending and not fully downloaded ones, and runs the
 * result through two chained steps on the injected executor. The returned future completes only
 * when both steps finish. startWork creates one AiCoreStorageStatsBuilder per run and passes the
 * same instance to both steps, so anything the first step records in it is visible to the second.
 */
package com.google.android.apps.aicore.filestore.mdd;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.Executor;

import unnamed.AsyncWorker;
import unnamed.FeatureTaskFunction;
import unnamed.FileGroupRequest;
import unnamed.FileGroupRequestBuilder;
import unnamed.AiCoreStorageStatsBuilder;
import unnamed.InferenceStats;
import unnamed.MddClient;
import unnamed.LogHelper;
import unnamed.LogTag;
import unnamed.FutureChain;
import unnamed.FutureWrapper;
import unnamed.ListenableFuture;
import unnamed.MultiStepTask;

public class AiCoreStorageUsageReportingWorker extends AsyncWorker {
  public static final LogTag logger =
      LogTag.forName("com.google.android.apps.aicore.filestore.mdd.AiCoreStorageUsageReportingWorker");
  public final Context context;
  public final InferenceStats inferenceStats;
  public final MddClient mddClient;
  private final Executor executor;

  public AiCoreStorageUsageReportingWorker(
      Context appContext,
      WorkerParameters params,
      InferenceStats inferenceStats,
      MddClient mddClient,
      Executor executor) {
    super(appContext, params);
    this.context = appContext;
    this.inferenceStats = inferenceStats;
    this.mddClient = mddClient;
    this.executor = executor;
  }

  @Override
  public final ListenableFuture startWork() {
    LogHelper.logMessage(
        logger.atInfo(),
        "AiCoreStorageUsageReportingWorker started.",
        (char) 142);
    // A fresh builder on each startWork call keeps values from separate worker runs apart. The
    // null argument is passed through as is.
    AiCoreStorageStatsBuilder aiCoreStorageStatsBuilder = new AiCoreStorageStatsBuilder(null);
    FileGroupRequestBuilder builder = FileGroupRequest.newBuilder();
    // Pending groups are included and the downloaded-only filter is off, so the request is not
    // limited to completed groups.
    builder.setIncludePending(true);
    builder.setDownloadedOnly(false);
    FileGroupRequest request = builder.build();
    // Wraps the MDD call so it can serve as the input future of the chain below.
    FutureWrapper future = FutureWrapper.from(mddClient.getFileGroupsByFilter(request));
    // The codes 3 and 6 choose which behaviour each task object runs, and this worker instance is
    // passed so the tasks can reach its public fields.
    FeatureTaskFunction function =
        new FeatureTaskFunction(this, aiCoreStorageStatsBuilder, 3);
    // The report step starts only after the async step has produced its result. Both run on
    // the injected executor, and a failure in either fails the returned future.
    return FutureChain.transform(
        FutureChain.transformAsync(future, function, executor),
        new MultiStepTask(this, aiCoreStorageStatsBuilder, 6, null),
        executor);
  }
}
