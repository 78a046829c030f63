/*
 * Base type for queued inference work, plus the Submitter that creates such work for a future.
 * Given a ResultCompleter, the Submitter links cancellation of that completer to the shared
 * completion state, wraps its stored request data and the completer in a ResumableInferenceTask,
 * submits that task to the scheduler and records the queue position it gets. Subclasses run as
 * Runnables and may override interrupt and getPriority, which return nothing and 1 by default.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;

/** A unit of inference work that is queued and run by the scheduler. */
public abstract class InferenceTask implements Runnable {
  public final EngineConfig request;
  protected final TaskPriority priority;

  private final String tag;

  protected InferenceTask(EngineConfig request, TaskPriority priority, String tag) {
    this.request = request;
    this.priority = priority;
    this.tag = tag;
  }

  /** This will be called whenever there is a higher priority request. */
  public void interrupt() {}

  /**
   * A fixed default of 1, separate from the TaskPriority held in the priority field.
   */
  public int getPriority() {
    return 1;
  }

  /**
   * Builds one line with the event, sequence number, priority, an opportunistic marker, the
   * optional tag, and feature id, version and name; a null request shows -1, -1 and <null>.
   */
  public final void logEvent(String event) {
      // The formatted message is built but not emitted.
      String.format(
              "%s (task %d pri=%d%s%s %d/%d - %s)",
              event,
              priority.sequenceNumber,
              priority.priority,
              true != priority.opportunistic ? "" : " (opportunistic)",
              tag != null ? String.format(" (%s)", tag) : "",
              this.request == null ? -1 : this.request.featureId,
              this.request == null ? -1 : this.request.featureVersion,
              this.request == null ? "<null>" : this.request.featureName);
  }

  /** Submits an inference request to the scheduler and records its initial queue position. */
  public static final class Submitter implements FutureResolver {
    public final CompletionState resultSink;
    public final InferenceScheduler scheduler;
    public final QuotaChecker requestParams;
    public final EngineConfig requestConfig;
    public final InferenceMetricsReporter progress;
    public final QuotaTarget engine;
    public final EntryProvider request;
    public final InferenceSessionFactory engineHolder;
    public final TaskPriority priority;
    public final TaskQueue timing;

    public Submitter(
        CompletionState resultSink,
        InferenceScheduler scheduler,
        QuotaChecker requestParams,
        EngineConfig requestConfig,
        InferenceMetricsReporter progress,
        QuotaTarget engine,
        EntryProvider request,
        InferenceSessionFactory engineHolder,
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
    public final Object call(ResultCompleter resultCallback) throws InferenceException {
      CompletionState resultSink = this.resultSink;
      // Registered before submission, so a cancel that arrives while the task is still queued
      // still reaches the shared completion state.
      resultCallback.addCancellationListener(new DeferredTask(resultSink, 7), InlineExecutor.INSTANCE);
      QuotaChecker requestParams = this.requestParams;
      EngineConfig requestConfig = this.requestConfig;
      InferenceMetricsReporter progress = this.progress;
      EntryProvider request = this.request;
      TaskPriority priority = this.priority;
      QuotaTarget engine = this.engine;
      InferenceSessionFactory engineHolder = this.engineHolder;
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
      // submit reports where the task landed in the queue; -1 is not recorded as a latency metric.
      int queuePosition = inferenceScheduler.submit(resumableInferenceTask).position;
      if (queuePosition != -1) {
        progress.recordLatency(InferenceMetric.INITIAL_QUEUE_POSITION, queuePosition);
      }
      // The returned string is a fixed label; the completer itself was handed to the resumable
      // task.
      return "InferenceTask";
    }
  }
}
