/*
 * Serves feature queries for one caller by asking the resolver for the feature, which applies the
 * caller's allowlist policy, and then turning the found feature into a status code, a download
 * size or a download. Downloads walk the stores in their list order. Each store's status is
 * adjusted for safety, and the method returns the first download that completes within two
 * minutes; a failed download moves on to the next store. Extra features from all stores are
 * awaited as one combined future and then joined with the repository's feature list. The
 * constructor also enqueues or cancels the unique idle shutdown work, depending on a flag.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.apps.aicore.service.impl.AiCoreShutdownWorker;

import java.time.Duration;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

// Resolves features for callers, reports their status and downloads them; on creation it
// schedules or cancels the idle shutdown work.
public class FeatureDownloadManager {
  public static final LogTag logger = LogTag.getLogger("bov");
  /**
   * Order matters: downloads and extra features both visit the stores in this list's order.
   */
  public final ImmutableList featureStores;
  private final FeatureResolver serviceManager;
  private final FeatureRepository configProvider;
  private final AicFeatures safetyConfig;
  private final FeatureHandlerProvider safetyChecker;
  private final ExecutorService executor;
  /**
   * Receives each status computed by refreshFeatureStatus, keyed by the request's type and
   * variant.
   */
  private final InferenceStats statusStore;

  public FeatureDownloadManager(
    FeatureResolver serviceManager, FeatureRepository configProvider, ImmutableList featureStores,
    AicFeatures safetyConfig, FeatureHandlerProvider safetyChecker, ExecutorService executor,
    FeatureShutdownScheduler shutdownScheduler, Context context, InferenceStats statusStore) {

    this.serviceManager = serviceManager;
    this.configProvider = configProvider;
    this.featureStores = featureStores;
    this.safetyConfig = safetyConfig;
    this.safetyChecker = safetyChecker;
    this.executor = executor;
    this.statusStore = statusStore;

    // The else branch cancels the same unique work name, so turning the flag off also removes work
    // enqueued while it was on.
    if (shutdownScheduler.flag.flags.getBoolean(AicCommonFlags.scheduleShutdownEnabled)) {
      LogHelper.logMessage(FeatureShutdownScheduler.logger.getInfoLogger(), "Scheduled shutdown is enabled.", '\u0121');
      Duration delay =
          Duration.ofSeconds(
              shutdownScheduler.flag.flags.getInteger(
                  AicCommonFlags.scheduleShutdownIntervalSeconds).intValue());
      // Outside test mode the delay is at least one hour: a configured 600 seconds becomes 3600,
      // while 7200 stays 7200. In test mode the configured value is used unchanged.
      if (!shutdownScheduler.flag.isShutdownTestModeEnabled()
          && delay.compareTo(Duration.ofHours(1)) < 0) {
        delay = Duration.ofHours(1);
      }

      OneTimeWorkRequestBuilder requestBuilder =
          (OneTimeWorkRequestBuilder)
              new OneTimeRequestBuilder(AiCoreShutdownWorker.class)
                  .addTag(
                      "AICORE_SHUTDOWN_WORK");

      ConstraintsBuilder constraints = new ConstraintsBuilder();
      // The work waits for device idle only outside test mode, so in test mode it can run while
      // the device is in use.
      constraints.deviceIdle = !shutdownScheduler.flag.isShutdownTestModeEnabled();
      
      OneTimeWorkRequest shutdownWork =
          (OneTimeWorkRequest) ((OneTimeRequestBuilder)
          ((OneTimeRequestBuilder) 
          requestBuilder.setConstraints(constraints.build()))
              .setInitialDelay(delay)
          ).build();

      // The unique name matches the tag and the cancel call below, so both branches refer to the
      // same work; the existing-work policy decides what happens to a request that is still
      // pending.
      WorkScheduler.getInstance(context)
          .enqueueUniqueWork(
              "AICORE_SHUTDOWN_WORK", ExistingWorkPolicy.a, shutdownWork);
    } else {
      LogHelper.logMessage(FeatureShutdownScheduler.logger.getInfoLogger(), "AICore: Scheduled shutdown is disabled.", '\u0122');
      WorkScheduler.getInstance(context)
          .cancelUniqueWork("AICORE_SHUTDOWN_WORK");
    }
  }

  // Logs a failed safety protection download and reports it to the listener.
  public static void reportDownloadFailure(EngineConfig feature, DownloadListener2 listener, Throwable t) {
    try {
      if (false) {
        throw (RemoteException) null;
      }
      ((FeatureLog)
              ((FeatureLog)
                      ((FeatureLog) logger.getErrorLogger())
                          .withCause(t))
                  .atLine(286))
          .log("Failed to download safety protections.");
      // The listener receives the feature name and error code 0. A RemoteException from this call
      // is caught below and only logged, so it does not reach the caller.
      listener.onError(feature.featureName, 0, FutureCombiner.nullToEmpty(t.getMessage()));
    } catch (RemoteException e) {
      LogHelper.logException(logger.getInfoLogger(), ("Failed to call onDownloadFailed"), '\u011f', e);
    }
  }

  /**
   * Looks up the feature for this caller and maps it to a status through the resolver; a missing
   * or disallowed feature gives 0. Unlike getFeatureStatusCode, the result is also recorded in the
   * stats.
   */
  public final int refreshFeatureStatus(FeatureId request, IndexedListsPayload passedLists) {
    Optional featureOpt = findFeatureOptional(request, passedLists);
    FeatureResolver featureManager = this.serviceManager;
    // getClass() acts as a null check, so a null resolver fails here rather than inside the
    // mapping function.
    featureManager.getClass();
    int status = (Integer) featureOpt.map(new TransformFunction(featureManager, 8)).orElse(0);
    this.statusStore.record(request.type, request.variant, status);
    return status;
  }

  // Get feature status for a specific feature and policy.
  public final int getFeatureStatusCode(FeatureId feature, IndexedListsPayload passedLists) {
    // Same lookup as refreshFeatureStatus, but mapped through this manager and not recorded; 0
    // again stands for a missing or disallowed feature.
    int status = (Integer) findFeatureOptional(feature, passedLists)
      .map(new TransformFunction(this, 7))
      .orElse(0);
    return status;
  }

  // Finds the feature and downloads it from the stores that report it as downloadable,
  // trying the next store when a download fails.
  // An exception is thrown if the caller may not use the feature.
  public final int downloadFeatureWithCallback(
      FeatureId feature, IndexedListsPayload passedLists, DownloadListener2 listener) {

    // Resolved once, and the same config goes to every store in the loop.
    EngineConfig engineConfig = findFeatureInstance(feature, passedLists);
    ImmutableList stores = this.featureStores;
    for (int i = 0; i < stores.size(); ++i) {
      FeatureDownloader downloader = (FeatureDownloader) stores.get(i);
      // The store's status wait is capped at 120 seconds and any failure gives 0. After the safety
      // adjustment, an available feature whose safety setup is not done becomes 1. So 1, 2 and 3
      // count as downloadable, and 0 or any other value skips the store.
      int status =
          this.serviceManager.adjustForSafety(
                  FeatureResolver.getFeatureStatusFromStore(engineConfig, (FeatureSource) downloader),
                  engineConfig);
      if (status != 1
          && status != 2
          && status != 3) {
        continue;
      }

      ListenableFuture safetyFuture = this.safetyChecker.getFeatureStatusFuture(engineConfig);

      DownloadListener2 callback = null;
      // When safety is not considered, the caller's listener is used directly and may be null.
      // When safety is considered, a non-null listener is wrapped with the safety future and the
      // executor, and a null listener leaves the callback null.
      if (!this.safetyConfig.isSafetyConsidered()) {
        callback = listener;
      } else if (listener != null) {
        callback = new DelegatingLogSink(safetyFuture, listener, this.executor);
      }

      try {
        ListenableFuture downloadFuture;
        // Without a callback the store's plain download is used, so a null listener never reaches
        // downloadWithListener.
        if (callback != null) {
          downloadFuture = downloader.downloadWithListener(engineConfig, callback);
        } else {
          downloadFuture = downloader.download(engineConfig);
        }
        // Returns the result of the first qualifying store whose download finishes within 120
        // seconds. A timeout or failure is logged in the catch block and the loop tries the next
        // store.
        return (Integer) FutureUtil.getWithTimeout(
            downloadFuture, ExecutionException.class, 120L, TimeUnit.SECONDS);
      } catch (Exception e) {
        ((FeatureLog)
                ((FeatureLog)
                        ((FeatureLog) logger.getErrorLogger())
                            .withCause(e))
                    .atLine(285))
            .logf("Failed to download feature %s", engineConfig.featureName);
      }
    }
    // Reached when no store qualifies or every qualifying download failed. For example, with two
    // stores where the first reports 0 and the second's download times out, the result is 1.
    return 1;
  }

  // The download size of a feature for this caller.
  public final long getDownloadSize(FeatureId feature, IndexedListsPayload passedLists) {
    // Unlike the status methods, a missing or disallowed feature throws here instead of giving a
    // default value.
    return (Long) ((Optional<?>) findFeatureOptional(feature, passedLists)
      .map(new TransformFunction(this, 6)))
      .orElseThrow((Supplier<RuntimeException>) new DefaultValueSupplier(4));
  }

  // Finds a feature record matching the given identifier.
  public final FeatureId findFeatureForRequest(
      int type, int variant, IndexedListsPayload passedLists) {
    FeatureResolver featureManager = this.serviceManager;
    // Tries the exact variant first and falls back to variant 0 when nothing matches. For example,
    // type 5 variant 2 with no match retries type 5 variant 0; a request that already has variant
    // 0 gets no second lookup.
    EngineConfig engineConfig = featureManager.findFeatureByIds(type, variant);
    if (engineConfig == null && variant != 0) {
      engineConfig = featureManager.findFeatureByIds(type, 0);
    }

    // Check if the engine is valid and matches the allowed IDs policy
    if (engineConfig != null) {
      FeaturePolicy policy = FeaturePolicy.fromRequest(passedLists);
      // A found feature that the caller's allowlist rejects gives null, just as a feature that is
      // not found does.
      if (policy.matchesAllowlist(engineConfig)) {
        return FeatureMapper.toFeatureRecord(engineConfig);
      }
    }
    return null;
  }

  // Creates an InferenceHelper for the given request and passed lists.
  public final InferenceHelper createFeatureService(
      FeatureId feature, Class config,
      Class serviceConfig, IndexedListsPayload passedLists) {

    FeatureResolver serviceManager = this.serviceManager;
    // getFeature throws for a missing or disallowed feature, and createInferenceService also
    // requires status 3 and rejects LEGION features, so either step can throw before a helper
    // exists.
    EngineConfig engineConfig = serviceManager.getFeature(feature, passedLists);
    FeatureRequest request = FeatureRequest.of(engineConfig, config, serviceConfig);
    return serviceManager.createInferenceService(request, passedLists);
  }

  // Returns the feature for the given id and caller.
  // An exception is thrown if no feature is found.
  public final EngineConfig findFeatureInstance(FeatureId feature, IndexedListsPayload passedLists) {
    FeatureResolver serviceManager = this.serviceManager;
    return serviceManager.getFeature(feature, passedLists);
  }

  // Returns an Optional object corresponding to the given feature.
  public final Optional findFeatureOptional(
      FeatureId feature, IndexedListsPayload passedLists) {
    FeatureResolver serviceManager = this.serviceManager;
    return serviceManager.findFeatureOptional(feature, passedLists);
  }

  // List extra features.
  public final Stream listExtraFeatures(IndexedListsPayload passedLists) {
    // The same caller policy filters both the stores' extra features and the repository list.
    FeaturePolicy policy = FeaturePolicy.fromRequest(passedLists);

    // Each store yields one future. They are combined below, so all stores share a single
    // 120-second wait rather than getting one wait each.
    Stream sourceStream = this.featureStores.stream()
      .map(new StepFunction(16))
      .map(new TransformFunction(this, 9));

    // Waits for the extra features of all stores together.
    int count = ImmutableList.d;
    Iterable collected = (Iterable) sourceStream.collect(Collectors2.toIterable);
    ImmutableList futures = ImmutableList.copyOf(collected);
    ListCombiningFuture task = new ListCombiningFuture(futures, false, null);

    Stream extraFeatureStream2;
    try {
      // A timeout or any failure is logged as a warning and yields no extra features; the
      // repository features below are still returned.
      List extraFeatures = (List) FutureUtil.getWithTimeout(
          task, Exception.class,
          120L, TimeUnit.SECONDS);

      if (extraFeatures != null) {
        Stream stream = extraFeatures.stream()
          .filter(new FilterPredicate3(7));
        extraFeatureStream2 = stream;
      } else {
        extraFeatureStream2 = Stream.empty();
      }
    } catch (Throwable t) {
      LogHelper.logException(logger.getWarningLogger(), "Failed to get extra features", '\u011b', t);
      extraFeatureStream2 = Stream.empty();
    }
    // Each extra-feature result is flattened, filtered by the caller's policy, and flattened again
    // into the final items.
    Stream extraFeatureStream2_unwrapped = extraFeatureStream2
      .flatMap(new StepFunction(17))
      .filter(new FilterPredicate2(policy, 10))
      .flatMap(new StepFunction(18));

    Stream configStream = this.configProvider.getFeatureList().stream()
      .filter(new FilterPredicate2(policy, 10))
      .flatMap(new StepFunction(19));

    // Extra features come before the repository's features in the joined stream.
    return Stream.concat(extraFeatureStream2_unwrapped, configStream);
  }

  // Registers the listener on the feature's safety status future.
  public final void prepareFeatureDownload(
      FeatureId feature,
      IndexedListsPayload passedLists,
      DownloadListener2 listener) {

    FeatureHandlerProvider safetyChecker = this.safetyChecker;
    // Throws for a missing or disallowed feature before any callback is registered.
    EngineConfig engineConfig = findFeatureInstance(feature, passedLists);

    ListenableFuture statusFuture = safetyChecker.getFeatureStatusFuture(engineConfig);
    DownloadCallback callback = new DownloadCallback(listener, engineConfig, 2, (byte[]) null);
    // The callback is registered to run on this manager's executor, and the method returns without
    // waiting for the safety status.
    MddUtil.addCallback(statusFuture, callback, this.executor);
  }
}
