/*
 * Routes QuestionToAnswerService transactions to a subclass. Code 2 reads AccountInfo and then a
 * with-info callback, and calls answerQuestion. Code 3 reads only a prepare callback and calls
 * prepareInferenceEngine. Both reply with the returned CancellationCallback as a binder. Code 4
 * reads nothing and replies with the constant int 0; every other code returns false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class QuestionToAnswerServiceStub extends RemoteStub implements QuestionToAnswerService {
    public QuestionToAnswerServiceStub() {
        super("com.google.android.apps.aicore.aidl.IQuestionToAnswerService");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Both callback locals start null on each call, so a null binder from the caller is passed
        // on as a null callback.
        IPrepareInferenceEngineCallback prepareCallback = null;
        QuestionToAnswerResultWithInfoCallback infoCallback = null;
        if (code == 2) {
            AccountInfo  questionArguments = (AccountInfo) ParcelUtil.readParcelable(in, AccountInfo.CREATOR);
            IBinder binder = in.readStrongBinder();
            if (binder != null) {
                // The callback binder must follow the AccountInfo parcelable, matching the
                // caller's write order.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IQuestionToAnswerResultWithInfoCallback");
                // A same-process callback is used as it is; otherwise calls go through
                // QuestionToAnswerResultWithInfoCallbackProxy.
                infoCallback = localInterface instanceof QuestionToAnswerResultWithInfoCallback ? (QuestionToAnswerResultWithInfoCallback) localInterface : new QuestionToAnswerResultWithInfoCallbackProxy(binder);
            }
            ParcelUtil.enforceNoDataAvail(in);
            CancellationCallback  cancellationCallback = answerQuestion(questionArguments, infoCallback);
            // The exception header precedes the returned binder, so the caller reads the reply in
            // that order.
            out.writeNoException();
            ParcelUtil.writeStrongInterface(out, cancellationCallback);
            return true;
        } else if (code != 3) {
            // Codes other than 2, 3 and 4 reach this check and return false with nothing written
            // to out.
            if (code != 4) {
                return false;
            }
            out.writeNoException();
            out.writeInt(0);
            return true;
        } else {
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
        }
    }
}
