/*
 * Decodes binder transactions for the LLM service and routes each one to an abstract ILLMService
 * method. Codes 2, 3 and 6 read a ChatConstants and a callback binder, then call generateLegacy,
 * generate and generateWithInfo respectively. Code 5 reads an engine-preparation callback and
 * calls prepareEngine, and code 4 answers getVersion. Callback binders are resolved to local
 * objects or proxies before each call. The CancellationCallback returned by codes 3, 5 and 6 is
 * written after the no-exception header, and other codes return false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class LLMServiceStub extends RemoteStub implements ILLMService {
    public LLMServiceStub() {
        super("com.google.android.apps.aicore.aidl.ILLMService");
    }

    @Override // unnamed.RemoteStub
    protected boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Each callback starts as null, so a null binder in the parcel reaches the implementation
        // as a null argument.
        ILLMResultCallback iLLMResultCallback = null;
        ILLMResultWithInfoCallback iLLMResultWithInfoCallback = null;
        IPrepareInferenceEngineCallback iPrepareInferenceEngineCallback = null;
        ILLMResultCallback legacyResultCallback = null;
        // Code 2 is the deprecated legacy call. It returns nothing, so its reply holds only the
        // no-exception header.
        if (code == 2) {
            ChatConstants chatConstants = (ChatConstants) ParcelUtil.readParcelable(parcel, ChatConstants.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder != null) {
                // This uses the same descriptor as code 3, because both calls take an
                // ILLMResultCallback; a remote binder is wrapped in LLMResultCallbackProxy.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ILLMResultCallback");
                if (queryLocalInterface instanceof ILLMResultCallback) {
                    legacyResultCallback = (ILLMResultCallback) queryLocalInterface;
                } else {
                    legacyResultCallback = new LLMResultCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.checkFullyRead(parcel);
            generateLegacy(chatConstants, legacyResultCallback);
            reply.writeNoException();
        } else if (code == 3) {
            ChatConstants chatConstants = (ChatConstants) ParcelUtil.readParcelable(parcel, ChatConstants.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ILLMResultCallback");
                if (queryLocalInterface instanceof ILLMResultCallback) {
                    iLLMResultCallback = (ILLMResultCallback) queryLocalInterface;
                } else {
                    iLLMResultCallback = new LLMResultCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.checkFullyRead(parcel);
            CancellationCallback cancellationCallback = generate(chatConstants, iLLMResultCallback);
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, cancellationCallback);
        } else if (code == 4) {
            // Code 4 is getVersion. This stub replies 1 itself and never calls the subclass's
            // getVersion, so LLMServiceProxy.getVersion on the other end reads 1.
            reply.writeNoException();
            reply.writeInt(1);
        } else if (code != 5) {
            if (code != 6) {
                return false;
            }
            ChatConstants chatConstants = (ChatConstants) ParcelUtil.readParcelable(parcel, ChatConstants.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder != null) {
                // Code 6 uses the with-info descriptor; a remote binder becomes an
                // LLMResultWithInfoCallbackProxy, which sends results as code 2 and info as code
                // 3.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ILLMResultWithInfoCallback");
                if (queryLocalInterface instanceof ILLMResultWithInfoCallback) {
                    iLLMResultWithInfoCallback = (ILLMResultWithInfoCallback) queryLocalInterface;
                } else {
                    iLLMResultWithInfoCallback = new LLMResultWithInfoCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.checkFullyRead(parcel);
            CancellationCallback generateWithInfo = generateWithInfo(chatConstants, iLLMResultWithInfoCallback);
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, generateWithInfo);
        } else {
            // Code 5 matches the code that LLMServiceProxy.prepareEngine sends, and its only
            // argument is the callback binder.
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
