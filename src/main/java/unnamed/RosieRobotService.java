/*
 * Binder service contract with two start variants that differ only in callback type, plus hint and
 * prepare requests; every method returns a CancellationCallback.
 */
package unnamed;

import android.os.IInterface;

public interface RosieRobotService extends IInterface {
    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback);

    CancellationCallback requestHint(NumberPayload clientHint, HintCallback hintCallback);

    CancellationCallback startRosieRobot(AudioRequest  sttContent, RosieRobotResultCallback callback);

    CancellationCallback startRosieRobotWithInfo(AudioRequest  sttContent, RosieRobotResultWithInfoCallback callback);
}
