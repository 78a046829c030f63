package unnamed;

import com.google.android.apps.aicore.base.InferenceException;

/** Submits an inference request to the scheduler and records its initial queue position. */
public final class InferenceTask implements Task {
  public final CompletionState resultSink;
  public final InferenceScheduler scheduler;
  public final ExtensionField requestParams;
  public final EngineConfig requestConfig;
  public final InferenceMetricsReporter progress;
  public final QuotaTarget engine;
  public final EntryProvider request;
  public final SessionFactory engineHolder;
  public final TaskPriority priority;
  public final TaskQueue timing;

  public InferenceTask(
      CompletionState resultSink,
      InferenceScheduler scheduler,
      ExtensionField requestParams,
      EngineConfig requestConfig,
      InferenceMetricsReporter progress,
      QuotaTarget engine,
      EntryProvider request,
      SessionFactory engineHolder,
      TaskPriority priority,
      TaskQueue timing) {
    this.resultSink = resultSink;
    this.scheduler = scheduler;
    this.requestParams = requestParams;
    this.requestConfig = requestConfig;
    this.progress = progress;
    this.engine = engine;
    this.request = request;
    this.engineHolder = engineHolder;
    this.priority = priority;
    this.timing = timing;
  }

  @Override
  public final Object call(ResultCallback resultCallback) throws InferenceException {
    CompletionState resultSink = this.resultSink;
    resultCallback.addCancellationListener(new DeferredTask(resultSink, 7), InlineExecutor.INSTANCE);
    ExtensionField requestParams = this.requestParams;
    EngineConfig requestConfig = this.requestConfig;
    InferenceMetricsReporter progress = this.progress;
    EntryProvider request = this.request;
    TaskPriority priority = this.priority;
    QuotaTarget engine = this.engine;
    SessionFactory engineHolder = this.engineHolder;
    TaskQueue timing = this.timing;
    ResumableInferenceTask resumableInferenceTask =
        new ResumableInferenceTask(
            requestParams,
            requestConfig,
            progress,
            engine,
            resultSink,
            request,
            engineHolder,
            resultCallback,
            priority,
            timing);
    InferenceScheduler inferenceScheduler = this.scheduler;
    // A queue position of -1 is not recorded as a metric.
    int queuePosition = inferenceScheduler.submit(resumableInferenceTask).queuePosition;
    if (queuePosition != -1) {
      progress.recordLatency(InferenceMetric.INITIAL_QUEUE_POSITION, queuePosition);
    }
    // The return value is a fixed label. The inference itself is handed to the scheduler with
    // resultCallback.
    return "InferenceTask";
  }
}
