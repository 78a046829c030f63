package unnamed;

/**
 * A cancellation handle whose onCancel does nothing, for calls that started no work.
 */
final class EmptyCancellationCallback extends CancellationCallbackStub {
    public EmptyCancellationCallback() {
    }

    @Override // unnamed.CancellationCallbackStub
    public final void onCancel() {
    }
}
