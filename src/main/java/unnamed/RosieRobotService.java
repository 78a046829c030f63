package unnamed;

import android.os.IInterface;

/**
 * Every call returns a CancellationCallback. startRosieRobot and startRosieRobotWithInfo differ
 * only in callback type.
 */
public interface RosieRobotService extends IInterface {
    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback);

    CancellationCallback requestHint(ClientHint clientHint, HintCallback hintCallback);

    CancellationCallback startRosieRobot(SttContent  sttContent, RosieRobotResultCallback callback);

    CancellationCallback startRosieRobotWithInfo(SttContent  sttContent, RosieRobotResultWithInfoCallback callback);
}
