/*
 * Runs its CallbackFuture action once on the scheduler's behalf, logging before and after it.
 */
package unnamed;

/** A task that runs a single future-backed action. */
final class SideloadedTask extends InferenceTask {
  final CallbackFuture action;

  public SideloadedTask(
      EngineConfig request, TaskPriority priority, String tag, CallbackFuture action) {
    super(request, priority, tag);
    this.action = action;
  }

  @Override
  public void run() {
    logEvent("run");

    action.run();

    logEvent("normal completion");
  }
}
