/*
 * Runs one WorkManager attempt to download the early-download model and turns the outcome into a
 * success, failure or retry result. doWork binds to the AICore service, waits for the connection
 * and looks up the configured feature. It then either finishes at once or chains an asynchronous
 * download whose callback completes the result future. It records a download status for the
 * feature at each stage through the client's settings. It blocks on the result future before
 * returning, so the whole download happens inside doWork.
 */
package com.google.android.apps.aicore.filestore.earlydownload;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AICoreService;
import unnamed.AiCoreClient2;
import unnamed.AiCoreServiceConnection;
import unnamed.FeatureId;
import unnamed.CompletableResult;
import unnamed.EarlyDownloadFutureCallback;
import unnamed.EarlyDownloadRetryFunction;
import unnamed.FailureResult;
import unnamed.FeatureMapper;
import unnamed.FutureFallbacks;
import unnamed.FutureHelpers;
import unnamed.FutureTransforms;
import unnamed.FutureWrapper;
import unnamed.LogUtil;
import unnamed.LoggerFactory;
import unnamed.ModelFlags;
import unnamed.PendingFuture;
import unnamed.ProcessOptions;
import unnamed.RetryResult;
import unnamed.ServiceCallStep;
import unnamed.ServiceStepFunction;
import unnamed.SuccessResult;
import unnamed.SystemLogger;

/**
 * WorkManager worker to download AiCore model on the background.
 */
public class EarlyDownloadWorker extends Worker {

  private static final LoggerFactory logger = LoggerFactory.getLogger(
      "com.google.android.apps.aicore.filestore.earlydownload.EarlyDownloadWorker");

  /**
   * Attempts with run counts 0 through 5 go ahead; from a count of 6 the worker fails permanently
   * instead of retrying.
   */
  private static final int MAX_DOWNLOAD_ATTEMPT_COUNT = 5;

  private final Context context;
  private final ModelFlags featureConfig;

  private final AiCoreClient2 downloadManager;

  public EarlyDownloadWorker(
      Context context,
      WorkerParameters params,
      ModelFlags featureConfig,
      AiCoreClient2 downloadManager) {
    super(context, params);
    this.context = context;
    this.downloadManager = downloadManager;
    this.featureConfig = featureConfig;
  }

  @Override
  public final ProcessOptions doWork() {
    if (getRunAttemptCount() > MAX_DOWNLOAD_ATTEMPT_COUNT) {
      LogUtil.logWithId(
          logger.atSevere(), "Reached max retry attempt. Fail permanently.", '}');
      return new FailureResult();
    }
    try {
      AiCoreClient2 manager = downloadManager;
      Context context = this.context;
      int featureId = featureConfig.getEarlyDownloadFeatureId();
      PendingFuture result;
      // An unset feature ID means there is nothing to download, so the work reports success
      // without binding.
      if (featureId == 0) {
        result = FutureHelpers.immediateFuture(new SuccessResult());
      } else {
        // The starting status is recorded before binding, so it is set even if the bind or the
        // lookup fails.
        manager.settings.recordDownloadStatus(featureId, FeatureMapper.zeroBased(2));
        try {
          // Bind to the service and wait for the connection before checking the feature.
          try (AiCoreServiceConnection connection = new AiCoreServiceConnection(manager, context)) {
            Intent intent = new Intent().setComponent(AiCoreClient2.serviceComponent);
            // A fresh latch with a count of one is installed before binding; connected becomes
            // true only if it reaches zero within 100 seconds.
            connection.connectedLatch = new CountDownLatch(1);
            boolean connected = false;
            // A failed bind, a timeout or an interrupt all leave connected false, so service stays
            // null and the work retries below.
            if (!connection.context.bindService(intent, connection, 64)) {
              LogUtil.logWithId(AiCoreClient2.logger.atSevere(), "bindService failed.", 'q');
            } else {
              try {
                if (!connection.connectedLatch.await(100L, TimeUnit.SECONDS)) {
                  ((SystemLogger)
                          ((SystemLogger) AiCoreClient2.logger.atWarning()).withSiteId(110))
                      .log("Service didn't established before countdown finishes.");
                } else {
                  connected = true;
                }
              } catch (InterruptedException e) {
                ((SystemLogger)
                        ((SystemLogger)
                                ((SystemLogger) AiCoreClient2.logger.atWarning())
                                    .withCause(e))
                            .withSiteId(111))
                    .log();
              }
            }
            AICoreService service = null;
            if (connected) {
              LogUtil.logWithId(AiCoreClient2.logger.atInfo(), "Connected", 'p');
              // The service reference is read from the client only after a confirmed connection.
              service = manager.serviceProvider;
            }
            if (service != null) {
              // The service maps the configured integer feature ID to a feature object; a null
              // result is treated as unavailable.
              FeatureId feature = service.getFeatureAt(featureId);
              // A missing feature is a permanent failure, returning FailureResult rather than
              // RetryResult.
              if (feature == null) {
                ((SystemLogger)
                        ((SystemLogger) AiCoreClient2.logger.atWarning()).withSiteId(121))
                    .log("Feature %s is UNAVAILABLE for early downloading.", featureId);
                manager.settings.recordDownloadStatus(featureId, FeatureMapper.zeroBased(5));
                result = FutureHelpers.immediateFuture(new FailureResult());
              } else if (manager.serviceProvider.getFeatureStatus2(feature) == 3) {
                ((SystemLogger)
                        ((SystemLogger) AiCoreClient2.logger.atInfo()).withSiteId(120))
                    .log("Feature %s is AVAILABLE", featureId);
                // Status 3, which the log above reports as available, means nothing needs
                // downloading, so this is recorded and the work succeeds.
                manager.settings.recordDownloadStatus(featureId, FeatureMapper.zeroBased(6));
                result = FutureHelpers.immediateFuture(new SuccessResult());
              } else {
                // The feature is neither missing nor available, so start the download
                // asynchronously. Its outcome goes to the retry function, an exception to the
                // background download. The callback then completes downloadResult, which is the
                // future returned below.
                PendingFuture download = LogUtil.callAsync(new ServiceCallStep(manager, feature, 2));
                CompletableResult downloadResult = new CompletableResult();
                FutureWrapper downloadFuture = FutureWrapper.wrap(download);
                EarlyDownloadRetryFunction step = new EarlyDownloadRetryFunction(manager, downloadResult, featureId);
                ExecutorService executor = manager.executor;
                FutureHelpers.addCallback(
                    FutureFallbacks.catchingAsync(
                        FutureTransforms.transformAsync(downloadFuture, step, executor),
                        Exception.class,
                        new ServiceStepFunction(manager, 14),
                        executor),
                    new EarlyDownloadFutureCallback(manager, featureId, downloadResult),
                    executor);
                // result.get() below therefore blocks the worker thread until the download chain
                // finishes.
                result = downloadResult;
              }
            } else {
              ((SystemLogger)
                      ((SystemLogger) AiCoreClient2.logger.atWarning()).withSiteId(118))
                  .log("Service unavailable. (service == null) evaluates to %s. Retry later.",
                      manager.serviceProvider == null);
              // Both retry paths, an unreachable service here and a RuntimeException below, record
              // the same status before returning RetryResult.
              manager.settings.recordDownloadStatus(featureId, FeatureMapper.zeroBased(4));
              result = FutureHelpers.immediateFuture(new RetryResult());
            }
          }
        } catch (RuntimeException e) {
          LogUtil.logWithIdAndCause(
              AiCoreClient2.logger.atSevere(), "Failed to finish download. Retry later.", 'w', e);
          manager.settings.recordDownloadStatus(featureId, FeatureMapper.zeroBased(4));
          result = FutureHelpers.immediateFuture(new RetryResult());
        }
      }
      // Blocks until the chosen future completes; immediate futures return at once.
      return (ProcessOptions) result.get();
    } catch (ExecutionException | InterruptedException e) {
      // An execution failure or an interrupt while waiting becomes a retry, which counts toward
      // the attempt limit above.
      LogUtil.logWithIdAndCause(
          logger.atSevere(), "Earlydownload failed. Retry later.", '|', e);
      return new RetryResult();
    }
  }
}
