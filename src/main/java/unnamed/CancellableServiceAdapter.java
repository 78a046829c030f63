/*
 * Connects RosieRobotServiceStub to one CancellableInferenceService by three routes. Hints are
 * packed into a Bundle and run as a task with a cancellation signal created here. Robot requests
 * go through the inherited streaming path with an InferenceCallback. Engine preparation is
 * forwarded directly.
 */
package unnamed;

import android.os.Bundle;
import android.os.CancellationSignal;

final class CancellableServiceAdapter
        extends RosieRobotServiceStub {
    final CancellableInferenceService service;

    public CancellableServiceAdapter(CancellableInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.RosieRobotServiceStub
    public final CancellationCallback requestHint(NumberPayload request, HintCallback listener) {
        // The request travels to the task inside this Bundle under the key "hint", not as a typed
        // object.
        Bundle bundle = new Bundle();
        BundleHelper.putInBundle(request, bundle, "hint");
        // This one signal object goes both to the task and to the returned handle, which is what
        // links a caller's cancel to this hint run.
        CancellationSignal cancellationSignal = new CancellationSignal();
        HintRequestTask hintRequestTask = new HintRequestTask(this.service, bundle, cancellationSignal, listener);
        // The caller info and feature come from the service's inherited state, so every hint runs
        // under the service's own identity.
        InferenceInfoBuilder.execute(
                this.service.callerInfo, this.service.feature, hintRequestTask);
        // The handle is built here rather than taken from the service, because this path never
        // calls processStreamingRequest.
        return new DefaultCancelHandle(cancellationSignal);
    }

    @Override // unnamed.RosieRobotServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.RosieRobotServiceStub
    public final CancellationCallback requestRobot(
            AudioRequest request, RosieRobotResultCallback listener) {
        // The plain listener fills the first slot and the second is null, with type code 3. This
        // order is the reverse of the factory-built InferenceCallbacks elsewhere.
        InferenceCallback inferenceCallback = new InferenceCallback(listener,
                null, 3);
        return this.service.processStreamingRequest(
                request, inferenceCallback, false);
    }

    @Override // unnamed.RosieRobotServiceStub
    public final CancellationCallback requestRobotWithInfo(
            AudioRequest request, RosieRobotResultWithInfoCallback listenerWithInfo) {
        // The with-info listener goes in the second slot, and the boolean passed below is true
        // instead of false.
        InferenceCallback inferenceCallback = new InferenceCallback(null,
                listenerWithInfo, 3);
        return this.service.processStreamingRequest(
                request, inferenceCallback, true);
    }
}
