/*
 * Front end for one feature's inference calls. Most request methods build a request through the
 * InferenceCoordinator, run the work as an AsyncResult on the coordinator's model store or
 * scheduler, attach a result listener that runs on the helper's executor, and return a
 * cancellation handle. The three inference entry points share startInference, which resolves the
 * feature handler, picks a TaskPriority from the engine config and InferencePriorities, and chains
 * queueing, inference stages and cleanup into one future. When createRequest returns null, the
 * call fails at once with InferenceException code 9. errorCode turns failures into numeric codes,
 * and handleException can reset all engines and forward a sampled share of errors to the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.apps.aicore.base.InferenceException;

import java.util.Optional;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Runs inference requests for a feature and reports their results to callbacks. */
public final class InferenceHelper {
  private final InferenceCoordinator engines;
  private final Executor executor;
  /**
   * Used here only to create a tracer for each prepare or inference call.
   */
  private final ValueHolder scheduler;
  private final AicCommonFlags config;
  public final InferenceStats engineFactory;
  private final FeatureRequest request;
  private final SessionFactory context;
  /**
   * Passed to createTracer minus one, so a level of 1 becomes 0.
   */
  private final int priorityLevel;
  private final IndexedListsPayload options;

  public InferenceHelper(
      InferenceCoordinator engines,
      ExecutorService executor,
      InferenceStats engineFactory,
      ValueHolder scheduler,
      AicCommonFlags config,
      FeatureRequest request,
      SessionFactory context,
      int priorityLevel,
      IndexedListsPayload options) {
    this.engines = engines;
    this.executor = executor;
    this.config = config;
    this.engineFactory = engineFactory;
    this.scheduler = scheduler;
    this.request = request;
    this.context = context;
    this.priorityLevel = priorityLevel;
    this.options = options;
  }

  /** Maps the given exception to an error code. */
  public static int errorCode(Throwable t) {
    if (t instanceof InferenceException) {
      int errorCode = ((InferenceException) t).statusCode;
      // Cancellation is expected to surface as a CancellationException, never as code 7.
      if (errorCode == 7) {
        throw new IllegalStateException("Cancel triggered in unexpected way.");
      }
      return errorCode;
    }
    // The cause-chain check runs before the type checks below, so a CancellationException caused
    // by a DoubleLoadException maps to 18, not 7.
    if (hasLargeModelLoadError(t)) {
      return 18;
    }
    if (t instanceof CancellationException) {
      return 7;
    }
    if (t instanceof EngineLoadException) {
      return 10;
    }
    if (t instanceof IllegalStateException) {
      return 14;
    }
    // A null throwable fails every check and gets 0, as does any type not listed above.
    return 0;
  }

  // Returns true if loading large models has caused an error.
  static boolean hasLargeModelLoadError(Throwable t) {
    // Checks t itself first, then each cause in turn; a null argument returns false at once.
    while (t != null) {
      if (t instanceof DoubleLoadException) {
        return true;
      }
      t = t.getCause();
    }
    return false;
  }

  /** Start an inference task and register listeners for resulting callback. */
  private AsyncResult startInference(
      EntryProvider entry,
      InferenceInfoSource tempImageUris,
      ResultCallback2 callback,
      InferenceMetricsReporter tracer) {
    AsyncResult inferenceResult;
    InferenceCoordinator coordinator = engines;
    FeatureRequest featureRequest = request;
    // Labeled block: each early failure stores a failed future and breaks out, so the callback at
    // the end is attached on every path.
    startTask:
    {
      RoleHandler roleHandler;
      try {
        // A RuntimeException from building the handler becomes a failed future instead of reaching
        // the caller.
        roleHandler = coordinator.featureConfig.createFeatureHandler(featureRequest);
      } catch (RuntimeException e) {
        inferenceResult = MddUtil.immediateFailedFuture(e);
        break startTask;
      }

      QuotaTarget inferRequest = coordinator.createRequest(featureRequest, options);
      // Null means no request could be built for this feature and options, reported as code 9.
      if (inferRequest == null) {
        inferenceResult =
            MddUtil.immediateFailedFuture(new InferenceException(9));
      } else {
        SessionFactory sessionFactory = context;
        // REQUEST_QUEUED is recorded only once a request exists, before a priority is chosen.
        tracer.onEvent(InferenceEventType.REQUEST_QUEUED);
        // Shared by the session factory and the Submitter, which also links it to cancellation of
        // the task's completer.
        CompletionState callbackBegun = new CompletionState();
        InferenceSessionFactory engineHolder =
            new InferenceSessionFactory(
                coordinator,
                featureRequest,
                sessionFactory,
                roleHandler,
                callbackBegun,
                tracer);
        AsyncResult taskResult;
        submitTask:
        {
          TaskPriority priority;
          try {
            // An unknown request kind number becomes REQUEST_KIND_UNSPECIFIED instead of null.
            RequestKind requestKind = Optional.ofNullable(RequestKind.forNumber(entry.getRequestKind())).orElse(RequestKind.REQUEST_KIND_UNSPECIFIED);
            EngineConfig requestConfig = featureRequest.getEngineConfig();
            // Bit 512 of the engine config's bitField0 turns on request-kind priorities unless
            // property bit 256 (flagBit8) disables them. An explicit kind must then be among the
            // feature's allowed kinds, and an unspecified kind takes the feature's default kind.
            if ((requestConfig.bitField0 & 512) != 0 && !InferencePriorities.flagBit8) {
              if (requestKind != RequestKind.REQUEST_KIND_UNSPECIFIED) {
                ExecutionMode2 m = requestConfig.executionMode;
                if (m == null) {
                  m = ExecutionMode2.DEFAULT_INSTANCE;
                }
                RequestKindSet allowedKinds = new RequestKindSet(m.allowedKinds, ExecutionMode2.ALLOWED_KINDS_CONVERTER);
                if (!allowedKinds.contains(requestKind)) {
                  // A rejected override fails with code 3; the catch below turns it into a failed
                  // task future, so nothing is queued.
                  throw new InferenceException(
                      3,
                      "The specified request kind override is not allowed for this feature.");
                }
              }
              if (requestKind == RequestKind.REQUEST_KIND_UNSPECIFIED) {
                ExecutionMode2 m = requestConfig.executionMode;
                if (m == null) {
                  m = ExecutionMode2.DEFAULT_INSTANCE;
                }
                requestKind = RequestKind.forNumber(m.defaultKind);
                if (requestKind == null) {
                  requestKind = RequestKind.REQUEST_KIND_UNSPECIFIED;
                }
              }
              // Interactive and opportunistic kinds both get -1 with non-stateful suspend, but
              // only opportunistic sets the opportunistic flag. For example, a default kind of
              // interactive gives TaskPriority(-1, false, false), and any other kind gives (2,
              // true, false).
              boolean interactive = requestKind == RequestKind.REQUEST_KIND_INTERACTIVE;
              boolean opportunistic = requestKind == RequestKind.REQUEST_KIND_OPPORTUNISTIC;
              priority =
                  new TaskPriority(
                      interactive || opportunistic ? -1 : 2,
                      !interactive && !opportunistic,
                      opportunistic);
            } else {
              // Without request kinds the feature type decides: extraTypes gives an opportunistic
              // -1, types1 gives 3, types2 keeps the base, and other types get 2. For example,
              // with property value 7 and feature type 2009, flagBit2 sets the base to -1 and
              // flagBit5 is clear, giving TaskPriority(-1, true).
              int featureType = requestConfig.featureType;
              if (InferencePriorities.extraTypes.contains(featureType)) {
                priority = new TaskPriority(-1, false, true);
              } else {
                boolean isSuspendStateful;
                int basePriority;
                if (InferencePriorities.flagBit2) {
                  basePriority = -1;
                } else {
                  basePriority = 1;
                }
                if (InferencePriorities.types1.contains(featureType)) {
                  basePriority = 3;
                  isSuspendStateful = !InferencePriorities.flagBit6;
                } else if (InferencePriorities.types2.contains(featureType)) {
                  isSuspendStateful = !InferencePriorities.flagBit5;
                } else {
                  isSuspendStateful = true;
                  basePriority = 2;
                }
                priority = new TaskPriority(basePriority, isSuspendStateful);
              }
            }
          } catch (InferenceException e) {
            taskResult = MddUtil.immediateFailedFuture(e);
            break submitTask;
          }

          // taskResult is driven by the Submitter, which queues the actual work on
          // coordinator.modelStore with the chosen priority and shares callbackBegun with
          // engineHolder.
          taskResult =
              CallbackFutures.getFuture(
                  new InferenceTask.Submitter(
                      callbackBegun,
                      coordinator.modelStore,
                      coordinator.requestChecker,
                      featureRequest.getEngineConfig(),
                      tracer,
                      inferRequest,
                      entry,
                      engineHolder,
                      priority,
                      coordinator.flagProvider));
        }
        // The chain runs in order on the coordinator scheduler: InferenceStep, then
        // TaskDispatcher2 (which also holds taskResult), then StageFunction, then the
        // CallbackFunction transform.
        AsyncResult rawInferenceResult =
            MddUtil.submitTask(
                new InferenceStep(tracer, roleHandler, entry, 1),
                coordinator.scheduler);
        TaskDispatcher2 setLatency =
            new TaskDispatcher2(tracer, taskResult, 12);
        FutureChain taskResultChain =
            new FutureWrapper(rawInferenceResult)
                .then(setLatency, coordinator.scheduler);
        StageFunction invokeSvs = new StageFunction(
            coordinator,
            tracer,
            roleHandler,
            entry,
            0);
        FutureChain initFutureChain =
            taskResultChain.then(
                invokeSvs,
                coordinator.scheduler);
        CallbackFunction cleanupAsync = new CallbackFunction(tracer, 1);
        FutureWrapper cleanupFuture =
            new FutureWrapper(CommonUtil.transform(initFutureChain.future, cleanupAsync, coordinator.scheduler));
        // The returned future is the last stage of the chain; linkFutures also ties it to
        // taskResult, which the chain otherwise sees only through TaskDispatcher2.
        MddUtil.linkFutures(cleanupFuture, taskResult);
        inferenceResult = cleanupFuture;
      }
    }
    // Attached on every path, including immediate failures, and run on the helper's executor.
    MddUtil.addCallback(
        inferenceResult,
        new DownloadCallback3(this, tracer, tempImageUris, callback, 3),
        executor);
    return inferenceResult;
  }

  private static void postErrorToMain(Throwable e) {
    // The throwable goes to a DeferredTask posted to the main looper, so it runs on the main
    // thread, not the calling thread.
    new Handler(Looper.getMainLooper()).post(new DeferredTask(e, 4));
  }

  public final CancellationCallback requestHint(
      NumberPayload request, HintCallback callback, IndexedListsPayload executionConfig) {
    // A fresh NoOpQuotaListener per call; the request uses the given executionConfig, not the
    // helper's own options.
    NoOpQuotaListener quotaTracker = new NoOpQuotaListener();
    AsyncResult getSizeResult;
    InferenceCoordinator coordinator = engines;
    FeatureRequest featureRequest = this.request;
    QuotaTarget getSizeRequest = coordinator.createRequest(featureRequest, executionConfig);
    if (getSizeRequest == null) {
      getSizeResult =
          MddUtil.immediateFailedFuture(new InferenceException(9));
    } else {
      SessionFactory sessionFactory = context;
      getSizeResult =
          coordinator
              .modelStore
              .submitAction(
                  featureRequest.getEngineConfig(),
                  new SubmitAction(
                      coordinator,
                      getSizeRequest,
                      featureRequest,
                      sessionFactory,
                      quotaTracker,
                      request,
                      0),
                  "hint");
    }

    MddUtil.addCallback(
        getSizeResult,
        new PrepareListener((Object) this, (Object) callback, 5, (char[]) null),
        executor);
    // Cancelling this handle only cancels the future and records no tracer event, unlike the
    // inference runs.
    return new FutureCanceler(getSizeResult);
  }

  public final CancellationCallback prepareEngine(
      IPrepareInferenceEngineCallback callback, IndexedListsPayload executionConfig) {
    int modelTypeValue = priorityLevel;
    // The tracer is started before the request is built, so even a code 9 failure reaches
    // PrepareListener with a started tracer.
    InferenceTraceRecorder tracer = scheduler.createTracer(modelTypeValue - 1, request.getEngineConfig(), executionConfig);
    tracer.start();
    AsyncResult getSizeResult;
    InferenceCoordinator coordinator = engines;
    FeatureRequest featureRequest = this.request;
    QuotaTarget prepareEngineRequest = coordinator.createRequest(featureRequest, executionConfig);
    if (prepareEngineRequest == null) {
      getSizeResult =
          MddUtil.immediateFailedFuture(new InferenceException(9));
    } else {
      SessionFactory sessionFactory = context;
      getSizeResult =
          coordinator
              .modelStore
              .submitAction(
                  featureRequest.getEngineConfig(),
                  new PrepareAction(coordinator, prepareEngineRequest, featureRequest, sessionFactory, tracer),
                  "prepareInferenceEngine");
    }

    MddUtil.addCallback(
        getSizeResult,
        new PrepareListener(
            this,
            tracer,
            callback,
            1),
        executor);
    return new FutureCanceler(getSizeResult);
  }

  public final CancellationCallback runInferenceWithIntCallback(
      EntryProvider entry, InferenceInfoSource tempImageUris, IntCallback callback) {
    int modelTypeValue = priorityLevel;
    InferenceTraceRecorder tracer = scheduler.createTracer(modelTypeValue - 1, request.getEngineConfig(), options);
    tracer.start();
    // Adapts the int callback to a ResultCallback2 so that startInference deals with only one
    // callback type.
    ForwardingResultCallback resultCallback =
        new ForwardingResultCallback(callback, 9);
    AsyncResult inferenceResult = startInference(entry, tempImageUris, resultCallback, tracer);
    // The handle records CANCELLED on this tracer before it cancels the inference future.
    return new CancelTaskFuture(tracer, inferenceResult);
  }

  public final CancellationCallback runInferenceWithResultCallback(
      EntryProvider entry, InferenceInfoSource tempImageUris, ResultCallback2 callback) {
    int modelTypeValue = priorityLevel;
    InferenceTraceRecorder tracer = scheduler.createTracer(modelTypeValue - 1, request.getEngineConfig(), options);
    tracer.start();
    AsyncResult inferenceResult = startInference(entry, tempImageUris, callback, tracer);
    return new CancelTaskFuture(tracer, inferenceResult);
  }

  public final void handleException(Throwable t) {
    // A double load anywhere in the cause chain unloads every engine, whether or not the error is
    // sampled below.
    if (hasLargeModelLoadError(t)) {
      Log.e(
          "AiCoreInferenceHelper",
          "Detected double loading of large model, unloading all inference engines.",
          t);
      engines.resetEngines();
    }
    int subsamplingRate =
        config.flags.getInteger(
            new IntegerFlag("AicCommon__forward_exception_to_main_thread_subsampling", 0));
    // A rate of N forwards about one error in N, since Math.random() * N is below 1 with chance
    // 1/N. For example, rate 4 forwards when random() is under 0.25, and a rate of 0 or less, the
    // default, forwards none.
    if (subsamplingRate <= 0 || Math.random() * subsamplingRate >= 1) {
      return;
    }
    // Forward a sample of errors to the main thread.
    if (hasLargeModelLoadError(t)) {
      postErrorToMain(new InferenceException(18, t));
      return;
    }
    // errorCode throws IllegalStateException for an InferenceException carrying code 7, so such an
    // error escapes this method.
    int error = errorCode(t);
    // Only codes 14, 0 and 5 are posted; cancellation (7) and other codes are not.
    if (error == 14 || error == 0 || error == 5) {
      postErrorToMain(t);
    }
  }

  /**
   * Like runInferenceWithIntCallback, but returns no handle, so the caller cannot cancel it.
   */
  public final void runInference(
      EntryProvider entry, InferenceInfoSource tempImageUris, IntCallback callback) {
    int modelTypeValue = priorityLevel;
    InferenceTraceRecorder tracer = scheduler.createTracer(modelTypeValue - 1, request.getEngineConfig(), options);
    tracer.start();
    ForwardingResultCallback resultCallback =
        new ForwardingResultCallback(callback, 10);
    // The future is discarded, but the callback still fires, because startInference attaches it.
    startInference(entry, tempImageUris, resultCallback, tracer);
  }

  public final CancellationCallback countTokens(String request, TokenizationCallback callback) {
    NoOpQuotaListener tokenCounter = new NoOpQuotaListener();
    AsyncResult getSizeResult;
    InferenceCoordinator coordinator = engines;
    FeatureRequest featureRequest = this.request;
    // Uses the helper's own options, not a per-call config as requestHint does.
    QuotaTarget inferenceWrapper = coordinator.createRequest(featureRequest, options);
    if (inferenceWrapper == null) {
      getSizeResult =
          MddUtil.immediateFailedFuture(
                  new InferenceException(9));
    } else {
      SessionFactory sessionFactory = context;
      getSizeResult =
          coordinator
              .modelStore
              .submitAction(
                  featureRequest.getEngineConfig(),
                  new SubmitAction(
                      coordinator,
                      inferenceWrapper,
                      featureRequest,
                      sessionFactory,
                      tokenCounter,
                      request,
                      1),
                  "getTokenCount");
    }
    MddUtil.addCallback(
        getSizeResult,
        new PrepareListener((Object) this, (Object) callback, 3, (char[]) null),
        executor);
    return new FutureCanceler(getSizeResult);
  }

  public final CancellationCallback fetchTokenInfo(
      EntryProvider entry, boolean isDiagnostics, TokenizationCallback callback) {
    NoOpQuotaListener tokenInfoCounter = new NoOpQuotaListener();
    AsyncResult getSizeResult;
    InferenceCoordinator coordinator = engines;
    FeatureRequest featureRequest = request;
    // The same build-submit-listen pattern as countTokens, with InferenceAction also given the
    // entry and the isDiagnostics flag.
    QuotaTarget getTokenInfoRequest = coordinator.createRequest(featureRequest, options);
    if (getTokenInfoRequest == null) {
      getSizeResult =
          MddUtil.immediateFailedFuture(
                  new InferenceException(9));
    } else {
      SessionFactory sessionFactory = context;
      getSizeResult =
          coordinator
              .modelStore
              .submitAction(
                  featureRequest.getEngineConfig(),
                  new InferenceAction(
                      coordinator,
                      getTokenInfoRequest,
                      featureRequest,
                      sessionFactory,
                      tokenInfoCounter,
                      entry,
                      isDiagnostics),
                  "getTokenInfo");
    }
    MddUtil.addCallback(
        getSizeResult,
        new PrepareListener((Object) this, (Object) callback, 4, (char[]) null),
        executor);
    return new FutureCanceler(getSizeResult);
  }
}
