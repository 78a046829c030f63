/*
 * Dispatches RosieRobotService transactions to a subclass by code. Codes 2 and 6 both read an
 * AudioRequest and then a callback binder, and call startRosieRobot or startRosieRobotWithInfo.
 * Code 4 reads a prepare callback, and code 7 reads a NumberPayload and then a HintCallback binder
 * for requestHint. These four reply with the returned CancellationCallback. Code 3 reads nothing
 * and replies with the constant int 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RosieRobotServiceStub extends RemoteStub implements RosieRobotService {
    public RosieRobotServiceStub() {
        super("com.google.android.apps.aicore.aidl.IRosieRobotService");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Each callback local starts null on each call, and only one branch runs, so a caller that
        // sends a null binder has a null callback passed to the implementation.
        RosieRobotResultWithInfoCallback infoCallback = null;
        HintCallback hintCallback = null;
        IPrepareInferenceEngineCallback prepareCallback = null;
        RosieRobotResultCallback resultCallback = null;
        if (code == 2) {
            AudioRequest  sttContent = (AudioRequest) ParcelUtil.readParcelable(in, AudioRequest.CREATOR);
            IBinder binder = in.readStrongBinder();
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IRosieRobotResultCallback");
                // A callback that lives in this process is used directly; a remote one is wrapped,
                // so each call on it becomes a binder transaction.
                resultCallback = localInterface instanceof RosieRobotResultCallback ? (RosieRobotResultCallback) localInterface : new RosieRobotResultCallbackProxy(binder);
            }
            ParcelUtil.enforceNoDataAvail(in);
            CancellationCallback  cancellationCallback = startRosieRobot(sttContent, resultCallback);
            // The exception header is written before the CancellationCallback binder, which is the
            // order in which the caller reads them back.
            out.writeNoException();
            ParcelUtil.writeStrongInterface(out, cancellationCallback);
            return true;
        } else if (code == 3) {
            out.writeNoException();
            // Replies with a fixed int and reads no arguments, so callers send an empty request
            // for code 3.
            out.writeInt(3);
            return true;
        } else if (code == 4) {
            IBinder binder2 = in.readStrongBinder();
            if (binder2 != null) {
                IInterface localInterface2 = binder2.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                prepareCallback = localInterface2 instanceof IPrepareInferenceEngineCallback ? (IPrepareInferenceEngineCallback) localInterface2 : new PrepareInferenceEngineCallbackProxy(binder2);
            }
            ParcelUtil.enforceNoDataAvail(in);
            CancellationCallback  cancellationCallback2 = prepareInferenceEngine(prepareCallback);
            out.writeNoException();
            ParcelUtil.writeStrongInterface(out, cancellationCallback2);
            return true;
        } else if (code == 6) {
            AudioRequest  sttContent2 = (AudioRequest) ParcelUtil.readParcelable(in, AudioRequest.CREATOR);
            IBinder binder3 = in.readStrongBinder();
            if (binder3 != null) {
                IInterface localInterface3 = binder3.queryLocalInterface("com.google.android.apps.aicore.aidl.IRosieRobotResultWithInfoCallback");
                // Code 6 takes the same AudioRequest as code 2 but expects the with-info callback
                // descriptor, so the two callback types are not interchangeable.
                infoCallback = localInterface3 instanceof RosieRobotResultWithInfoCallback ? (RosieRobotResultWithInfoCallback) localInterface3 : new RosieRobotResultWithInfoCallbackProxy(binder3);
            }
            ParcelUtil.enforceNoDataAvail(in);
            CancellationCallback  cancellationCallback3 = startRosieRobotWithInfo(sttContent2, infoCallback);
            out.writeNoException();
            ParcelUtil.writeStrongInterface(out, cancellationCallback3);
            return true;
        } else if (code != 7) {
            return false;
        } else {
            // Code 7 is the only branch that reads a NumberPayload, and the HintCallback binder
            // must follow it.
            NumberPayload  clientHint = (NumberPayload) ParcelUtil.readParcelable(in, NumberPayload.CREATOR);
            IBinder binder4 = in.readStrongBinder();
            if (binder4 != null) {
                IInterface localInterface4 = binder4.queryLocalInterface("com.google.android.apps.aicore.aidl.IHintCallback");
                // HintCallbackProxy wraps the binder when no same-process HintCallback is
                // registered under that descriptor.
                hintCallback = localInterface4 instanceof HintCallback ? (HintCallback) localInterface4 : new HintCallbackProxy(binder4);
            }
            ParcelUtil.enforceNoDataAvail(in);
            CancellationCallback  cancellationCallback4 = requestHint(clientHint, hintCallback);
            out.writeNoException();
            ParcelUtil.writeStrongInterface(out, cancellationCallback4);
            return true;
        }
    }
}
