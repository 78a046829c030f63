/*
 * Cancellation hook that only calls cancel(false) on the held future and reports no event.
 */
package unnamed;

final class FutureCanceler extends CancellationCallbackStub {
  final AsyncResult future;

  @Override
  public final void onCancel() {
    this.future.cancel(false);
  }

  public FutureCanceler(AsyncResult future) {
    super();
    this.future = future;
  }
}
