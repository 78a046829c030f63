/*
 * Cancellation callback whose onCancel does nothing, returned when a call has already finished.
 */
package unnamed;

final class EmptyInferenceOutcome extends CancellationCallbackStub {
    public EmptyInferenceOutcome() {
    }

    @Override
    public final void onCancel() {
    }
}
