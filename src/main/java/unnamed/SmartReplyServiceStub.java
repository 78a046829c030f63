/*
 * Serves SmartReplyService transactions. Each code selects one method, reads its arguments in the
 * order the client wrote them, calls the subclass, and writes the exception header followed by any
 * result. Codes 2 and 3 both read a SmartReplyRequest and a SmartReplyResultCallback for the
 * legacy and current reply methods. Code 6 uses the with-info callback instead, 7 and 8 feed the
 * tokenize methods, 5 prepares the engine, and 4 answers the version query. Unknown codes return
 * false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class SmartReplyServiceStub extends RemoteStub implements SmartReplyService {
    public SmartReplyServiceStub() {
        super("com.google.android.apps.aicore.aidl.ISmartReplyService");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // These four locals start null on every call, and only one case runs. Cases 2 and 3 can
        // therefore share resultCallback, and cases 7 and 8 can share tokenizationCallback,
        // without seeing a value from another case.
        SmartReplyResultWithInfoCallback infoCallback = null;
        IPrepareInferenceEngineCallback prepareCallback = null;
        TokenizationCallback tokenizationCallback = null;
        SmartReplyResultCallback resultCallback = null;
        switch (code) {
            case 2:
                SmartReplyRequest smartReplyRequest = (SmartReplyRequest) ParcelUtil.readParcelable(in, SmartReplyRequest.CREATOR);
                IBinder binder = in.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.ISmartReplyResultCallback");
                    // Uses the callback object directly when it lives in this process under that
                    // descriptor; otherwise each call on it becomes a transaction through
                    // SmartReplyResultCallbackProxy.
                    resultCallback = localInterface instanceof SmartReplyResultCallback ? (SmartReplyResultCallback) localInterface : new SmartReplyResultCallbackProxy(binder);
                }
                ParcelUtil.enforceNoDataAvail(in);
                smartReplyLegacy(smartReplyRequest, resultCallback);
                // smartReplyLegacy returns nothing, so the reply ends after the exception header;
                // case 3 differs only by also writing back a CancellationCallback.
                out.writeNoException();
                return true;
            case 3:
                SmartReplyRequest smartReplyRequest2 = (SmartReplyRequest) ParcelUtil.readParcelable(in, SmartReplyRequest.CREATOR);
                IBinder binder2 = in.readStrongBinder();
                if (binder2 != null) {
                    IInterface localInterface2 = binder2.queryLocalInterface("com.google.android.apps.aicore.aidl.ISmartReplyResultCallback");
                    resultCallback = localInterface2 instanceof SmartReplyResultCallback ? (SmartReplyResultCallback) localInterface2 : new SmartReplyResultCallbackProxy(binder2);
                }
                ParcelUtil.enforceNoDataAvail(in);
                CancellationCallback  cancellationCallback = smartReply(smartReplyRequest2, resultCallback);
                out.writeNoException();
                ParcelUtil.writeStrongInterface(out, cancellationCallback);
                return true;
            case 4:
                // SmartReplyServiceProxy.getVersion sends this code with no arguments; the reply
                // carries the exception header and then the int 4.
                out.writeNoException();
                out.writeInt(4);
                return true;
            case 5:
                IBinder binder3 = in.readStrongBinder();
                if (binder3 != null) {
                    IInterface localInterface3 = binder3.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                    // A remote prepare callback is wrapped in PrepareInferenceEngineCallbackProxy,
                    // whose codes 2 and 3 carry success and an int error status.
                    prepareCallback = localInterface3 instanceof IPrepareInferenceEngineCallback ? (IPrepareInferenceEngineCallback) localInterface3 : new PrepareInferenceEngineCallbackProxy(binder3);
                }
                ParcelUtil.enforceNoDataAvail(in);
                CancellationCallback  cancellationCallback2 = prepareInferenceEngine(prepareCallback);
                out.writeNoException();
                ParcelUtil.writeStrongInterface(out, cancellationCallback2);
                return true;
            case 6:
                SmartReplyRequest smartReplyRequest3 = (SmartReplyRequest) ParcelUtil.readParcelable(in, SmartReplyRequest.CREATOR);
                IBinder binder4 = in.readStrongBinder();
                if (binder4 != null) {
                    // Case 6 reads the same layout as case 3 but resolves the binder under the
                    // with-info descriptor before passing it to smartReplyWithInfo.
                    IInterface localInterface4 = binder4.queryLocalInterface("com.google.android.apps.aicore.aidl.ISmartReplyResultWithInfoCallback");
                    infoCallback = localInterface4 instanceof SmartReplyResultWithInfoCallback ? (SmartReplyResultWithInfoCallback) localInterface4 : new SmartReplyResultWithInfoCallbackProxy(binder4);
                }
                ParcelUtil.enforceNoDataAvail(in);
                CancellationCallback  cancellationCallback3 = smartReplyWithInfo(smartReplyRequest3, infoCallback);
                out.writeNoException();
                ParcelUtil.writeStrongInterface(out, cancellationCallback3);
                return true;
            case 7:
                // Case 7 takes raw text as a String instead of a SmartReplyRequest, and the
                // tokenization callback binder follows it.
                String string = in.readString();
                IBinder binder5 = in.readStrongBinder();
                if (binder5 != null) {
                    IInterface localInterface5 = binder5.queryLocalInterface("com.google.android.apps.aicore.aidl.ITokenizationCallback");
                    tokenizationCallback = localInterface5 instanceof TokenizationCallback ? (TokenizationCallback) localInterface5 : new TokenizationCallbackProxy(binder5);
                }
                ParcelUtil.enforceNoDataAvail(in);
                CancellationCallback  cancellationCallback4 = tokenize(string, tokenizationCallback);
                out.writeNoException();
                ParcelUtil.writeStrongInterface(out, cancellationCallback4);
                return true;
            case 8:
                SmartReplyRequest smartReplyRequest4 = (SmartReplyRequest) ParcelUtil.readParcelable(in, SmartReplyRequest.CREATOR);
                // The boolean sits between the request and the callback binder, so the client must
                // write them in exactly this order.
                boolean excludeSignature = ParcelUtil.readBoolean(in);
                IBinder binder6 = in.readStrongBinder();
                if (binder6 != null) {
                    IInterface localInterface6 = binder6.queryLocalInterface("com.google.android.apps.aicore.aidl.ITokenizationCallback");
                    tokenizationCallback = localInterface6 instanceof TokenizationCallback ? (TokenizationCallback) localInterface6 : new TokenizationCallbackProxy(binder6);
                }
                ParcelUtil.enforceNoDataAvail(in);
                CancellationCallback  cancellationCallback5 = tokenizeRequest(smartReplyRequest4, excludeSignature, tokenizationCallback);
                out.writeNoException();
                ParcelUtil.writeStrongInterface(out, cancellationCallback5);
                return true;
            // Any code outside 2 to 8 returns false and writes nothing to out.
            default:
                return false;
        }
    }
}
