/*
 * Cancellation hook that first reports a CANCELLED event to the task's reporter, then calls
 * cancel(false) on the held future.
 */
package unnamed;

final class CancelTaskFuture extends CancellationCallbackStub {
  final InferenceMetricsReporter task;
  final AsyncResult future;

  @Override
  public final void onCancel() {
    this.task.onEvent(InferenceEventType.CANCELLED);
    this.future.cancel(false);
  }

  public CancelTaskFuture(InferenceMetricsReporter task, AsyncResult future) {
    super();
    this.task = task;
    this.future = future;
  }
}
