/*
 * Decodes incoming binder transactions for the info-extraction service and dispatches them to the
 * abstract IInfoExtractionService methods that a subclass implements. Code 2 unmarshals a
 * ComplexPayload and a result callback, then calls extractInfo. Code 3 unmarshals an
 * engine-preparation callback and calls prepareEngine. Code 4 answers with a fixed int, and any
 * other code returns false. For the two calls, the returned CancellationCallback is written back
 * as a strong binder after the no-exception header.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class InfoExtractionServiceStub extends RemoteStub implements IInfoExtractionService {
    public InfoExtractionServiceStub() {
        super("com.google.android.apps.aicore.aidl.IInfoExtractionService");
    }

    @Override // unnamed.RemoteStub
    protected boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        IPrepareInferenceEngineCallback iPrepareInferenceEngineCallback = null;
        IInfoExtractionResultWithInfoCallback iInfoExtractionResultWithInfoCallback = null;
        if (code == 2) {
            ComplexPayload complexPayload = (ComplexPayload) ParcelUtil.readParcelable(parcel, ComplexPayload.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder leaves the callback null. A binder from this process is used directly
            // through queryLocalInterface, and a remote one is wrapped in a proxy that marshals
            // results back to the caller.
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IInfoExtractionResultWithInfoCallback");
                if (queryLocalInterface instanceof IInfoExtractionResultWithInfoCallback) {
                    iInfoExtractionResultWithInfoCallback = (IInfoExtractionResultWithInfoCallback) queryLocalInterface;
                } else {
                    iInfoExtractionResultWithInfoCallback = new InfoExtractionResultWithInfoCallbackProxy(readStrongBinder);
                }
            }
            // The payload is read before the binder, which is the order the sender must write
            // them; the check runs only after both are read and before extractInfo is called.
            ParcelUtil.checkFullyRead(parcel);
            CancellationCallback extractInfo = extractInfo(complexPayload, iInfoExtractionResultWithInfoCallback);
            // writeNoException must come before the result, so the caller reads the standard reply
            // header before the returned binder.
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, extractInfo);
        } else if (code != 3) {
            if (code != 4) {
                return false;
            }
            reply.writeNoException();
            // Code 4 reads no arguments and replies 0, whatever the subclass does.
            reply.writeInt(0);
        } else {
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                if (queryLocalInterface instanceof IPrepareInferenceEngineCallback) {
                    iPrepareInferenceEngineCallback = (IPrepareInferenceEngineCallback) queryLocalInterface;
                } else {
                    iPrepareInferenceEngineCallback = new PrepareInferenceEngineCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.checkFullyRead(parcel);
            CancellationCallback prepareEngine = prepareEngine(iPrepareInferenceEngineCallback);
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, prepareEngine);
        }
        return true;
    }
}
