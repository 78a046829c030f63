package unnamed;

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
   * The default is 1. A suspended ResumableInferenceTask reports 2.
   */
  public int getPriority() {
    return 1;
  }

  /**
   * A null request shows as -1/-1/<null>, and a null tag adds nothing. The format call runs on
   * every event even though its result is dropped.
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
              this.request == null ? -1 : this.request.version,
              this.request == null ? "<null>" : this.request.name);
  }
}
