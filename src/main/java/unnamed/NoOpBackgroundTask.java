/*
 * Cancellation callback that ignores cancellation: onCancel has an empty body.
 */
package unnamed;

public final class NoOpBackgroundTask extends CancellationCallbackStub {
    @Override
    public final void onCancel() {
    }
}
