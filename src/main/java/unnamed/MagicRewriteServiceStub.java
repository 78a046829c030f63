/*
 * Decodes binder transactions for the rewrite service and dispatches them to the abstract
 * IMagicRewriteService methods. Codes 2 and 5 call rewrite and rewriteWithInfo, each with a
 * ChatSession and a result callback. Code 4 calls prepareEngine. Code 6 reads a ChatSession, a
 * boolean flag and a tokenization callback, then calls tokenize. Code 3 replies with a fixed int.
 * Each callback binder is resolved to a local object or a proxy, each returned
 * CancellationCallback follows the no-exception header, and unknown codes return false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class MagicRewriteServiceStub extends RemoteStub implements IMagicRewriteService {
    public MagicRewriteServiceStub() {
        super("com.google.android.apps.aicore.aidl.IMagicRewriteService");
    }

    @Override // unnamed.RemoteStub
    protected boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Callbacks start as null, so a null binder reaches the implementation as null.
        IMagicRewriteResultWithInfoCallback iMagicRewriteResultWithInfoCallback = null;
        TokenizationCallback tokenizationCallback = null;
        if (code == 2) {
            // The ChatSession is read before the binder, which is the order the sender must write
            // them.
            ChatSession chatSession = (ChatSession) ParcelUtil.readParcelable(parcel, ChatSession.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            IMagicRewriteResultCallback iMagicRewriteResultCallback = null;
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IMagicRewriteResultCallback");
                if (queryLocalInterface instanceof IMagicRewriteResultCallback) {
                    iMagicRewriteResultCallback = (IMagicRewriteResultCallback) queryLocalInterface;
                } else {
                    // A binder from another process is wrapped, so rewrite results travel back as
                    // code 2 and status as code 3 through MagicRewriteResultCallbackProxy.
                    iMagicRewriteResultCallback = new MagicRewriteResultCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.checkFullyRead(parcel);
            CancellationCallback rewrite = rewrite(chatSession, iMagicRewriteResultCallback);
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, rewrite);
        } else if (code == 3) {
            // Code 3 takes no arguments and replies 2, independent of the subclass.
            reply.writeNoException();
            reply.writeInt(2);
        } else if (code == 4) {
            // Engine preparation reads only the callback binder.
            IBinder readStrongBinder = parcel.readStrongBinder();
            IPrepareInferenceEngineCallback iPrepareInferenceEngineCallback = null;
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
        } else if (code == 5) {
            ChatSession chatSession = (ChatSession) ParcelUtil.readParcelable(parcel, ChatSession.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder != null) {
                // A remote binder here becomes a MagicRewriteResultWithInfoCallbackProxy, which
                // sends results as code 2 and info as code 3.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IMagicRewriteResultWithInfoCallback");
                if (queryLocalInterface instanceof IMagicRewriteResultWithInfoCallback) {
                    iMagicRewriteResultWithInfoCallback = (IMagicRewriteResultWithInfoCallback) queryLocalInterface;
                } else {
                    iMagicRewriteResultWithInfoCallback = new MagicRewriteResultWithInfoCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.checkFullyRead(parcel);
            CancellationCallback rewriteWithInfo = rewriteWithInfo(chatSession, iMagicRewriteResultWithInfoCallback);
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, rewriteWithInfo);
        } else if (code != 6) {
            return false;
        } else {
            ChatSession chatSession = (ChatSession) ParcelUtil.readParcelable(parcel, ChatSession.CREATOR);
            // The flag is read between the session and the binder; changing this order on either
            // side misaligns every later read.
            boolean flag = ParcelUtil.readBoolean(parcel);
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder != null) {
                // This checks for TokenizationCallback under the TokenizationCallback descriptor.
                // Remote binders get TokenizationCallbackProxy.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ITokenizationCallback");
                if (queryLocalInterface instanceof TokenizationCallback) {
                    tokenizationCallback = (TokenizationCallback) queryLocalInterface;
                } else {
                    tokenizationCallback = new TokenizationCallbackProxy(readStrongBinder);
                }
            }
            ParcelUtil.checkFullyRead(parcel);
            // The flag is passed straight to tokenize and is not examined here.
            CancellationCallback tokenize = tokenize(chatSession, flag, tokenizationCallback);
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, tokenize);
        }
        return true;
    }
}
