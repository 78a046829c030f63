package com.google.android.apps.aicore.app.preload;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.Executor;

import unnamed.CacheFactory;
import unnamed.FailureResult;
import unnamed.FutureFallbacks;
import unnamed.FutureHelpers;
import unnamed.FutureTransforms;
import unnamed.FutureWrapper;
import unnamed.IntelligenceHelper;
import unnamed.LogUtil;
import unnamed.LoggerFactory;
import unnamed.PendingFuture;
import unnamed.ResultSupplier;
import unnamed.WorkerBase;

/** Triggers model preload as background work. */
public class PreloadModelWorker extends WorkerBase {

  private final IntelligenceHelper modelLoader;
  private final Executor executor;

  public static final LoggerFactory logger =
      LoggerFactory.getLogger("com.google.android.apps.aicore.app.preload.PreloadModelWorker");

  public PreloadModelWorker(
      Context appContext,
      WorkerParameters params,
      CacheFactory cacheFactory,
      Executor executor) {
    super(appContext, params);
    this.executor = executor;
    this.modelLoader = cacheFactory.create(appContext);
  }

  @Override
  public final PendingFuture startWork() {
    if (getRunAttemptCount() > 10) {
      LogUtil.logWithId(
          logger.atSevere(), "Reached max retry attempt. Fail permanently.", '\u000e');
      return FutureHelpers.immediateFuture(new FailureResult());
    }

    return FutureFallbacks.catching(
        FutureTransforms.transform(
            FutureWrapper.wrap(modelLoader.load()), new ResultSupplier(1), executor),
        Exception.class,
        new ResultSupplier(0),
        executor);
  }
}
