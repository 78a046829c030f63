/*
 * Cancellation callback whose onCancel ignores the call and does nothing.
 */
package unnamed;

final class EmptyInferenceOutcomeB extends CancellationCallbackStub {
    public EmptyInferenceOutcomeB() {
    }

    @Override
    public final void onCancel() {
    }
}
