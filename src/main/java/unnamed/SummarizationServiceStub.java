/*
 * Decodes summarization transactions and forwards each to the abstract service method a subclass
 * implements. Every case reads its arguments in the client's write order and turns each callback
 * binder into a local object or a proxy for the right callback interface. It then calls the method
 * and writes a no-exception marker, then the returned cancellation handle where the method has
 * one. Code 4 is answered inside the stub with a fixed integer, and codes outside 2 to 8 return
 * false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class SummarizationServiceStub extends RemoteStub implements SummarizationService {
    public SummarizationServiceStub() {
        super("com.google.android.apps.aicore.aidl.ISummarizationService");
    }

    @Override // unnamed.RemoteStub
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Codes: 2 summarizeLegacy, 3 summarize, 4 fixed version reply, 5 prepareInferenceEngine,
        // 6 summarizeWithInfo, 7 tokenizeText, 8 summarizeWithTokenization. The client proxy uses
        // 4 for getVersion and 5 for engine preparation.
        switch (i) {
            case 2:
                // StreamingState is read with its CREATOR before the callback binder, the order
                // the caller writes them.
                StreamingState streamingState = (StreamingState) ParcelUtil.readTypedObject(parcel, StreamingState.CREATOR);
                IBinder iBinderReadStrongBinder = parcel.readStrongBinder();
                SummarizationResultCallback summarizationResultCallback = null;
                if (iBinderReadStrongBinder != null) {
                    IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ISummarizationResultCallback");
                    // A callback from this process is used as its local object, with no binder
                    // round trip. A remote one is wrapped in SummarizationResultCallbackProxy, and
                    // a null binder passes null.
                    summarizationResultCallback = iInterfaceQueryLocalInterface instanceof SummarizationResultCallback ? (SummarizationResultCallback) iInterfaceQueryLocalInterface : new SummarizationResultCallbackProxy(iBinderReadStrongBinder);
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                // summarizeLegacy returns nothing, so the reply carries only the no-exception
                // marker and no handle.
                summarizeLegacy(streamingState, summarizationResultCallback);
                parcel2.writeNoException();
                break;
            case 3:
                StreamingState streamingState2 = (StreamingState) ParcelUtil.readTypedObject(parcel, StreamingState.CREATOR);
                IBinder iBinderReadStrongBinder2 = parcel.readStrongBinder();
                SummarizationResultCallback summarizationResultCallback2 = null;
                if (iBinderReadStrongBinder2 != null) {
                    IInterface iInterfaceQueryLocalInterface2 = iBinderReadStrongBinder2.queryLocalInterface("com.google.android.apps.aicore.aidl.ISummarizationResultCallback");
                    // Codes 2 and 3 decode identical arguments; only the method called and the
                    // reply shape differ.
                    summarizationResultCallback2 = iInterfaceQueryLocalInterface2 instanceof SummarizationResultCallback ? (SummarizationResultCallback) iInterfaceQueryLocalInterface2 : new SummarizationResultCallbackProxy(iBinderReadStrongBinder2);
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallbackSummarize = summarize(streamingState2, summarizationResultCallback2);
                parcel2.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackSummarize);
                break;
            case 4:
                parcel2.writeNoException();
                // getVersion is never called for this code; remote callers receive 4 whatever the
                // subclass returns.
                parcel2.writeInt(4);
                break;
            case 5:
                IBinder iBinderReadStrongBinder3 = parcel.readStrongBinder();
                IPrepareInferenceEngineCallback prepareInferenceEngineCallback = null;
                if (iBinderReadStrongBinder3 != null) {
                    IInterface iInterfaceQueryLocalInterface3 = iBinderReadStrongBinder3.queryLocalInterface("com.google.android.apps.aicore.aidl.IPrepareInferenceEngineCallback");
                    prepareInferenceEngineCallback = iInterfaceQueryLocalInterface3 instanceof IPrepareInferenceEngineCallback ? (IPrepareInferenceEngineCallback) iInterfaceQueryLocalInterface3 : new PrepareInferenceEngineCallbackProxy(iBinderReadStrongBinder3);
                }
                // Runs after the single callback read, so adding an argument requires reading it
                // above this call.
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallbackPrepareInferenceEngine = prepareInferenceEngine(prepareInferenceEngineCallback);
                parcel2.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackPrepareInferenceEngine);
                break;
            case 6:
                StreamingState streamingState3 = (StreamingState) ParcelUtil.readTypedObject(parcel, StreamingState.CREATOR);
                IBinder iBinderReadStrongBinder4 = parcel.readStrongBinder();
                SummarizationResultWithInfoCallback summarizationResultWithInfoCallback = null;
                if (iBinderReadStrongBinder4 != null) {
                    IInterface iInterfaceQueryLocalInterface4 = iBinderReadStrongBinder4.queryLocalInterface("com.google.android.apps.aicore.aidl.ISummarizationResultWithInfoCallback");
                    // Remote with-info callbacks get a SummarizationResultWithInfoCallbackProxy,
                    // which sends onResult as code 2 and onResultWithInfo as code 3.
                    summarizationResultWithInfoCallback = iInterfaceQueryLocalInterface4 instanceof SummarizationResultWithInfoCallback ? (SummarizationResultWithInfoCallback) iInterfaceQueryLocalInterface4 : new SummarizationResultWithInfoCallbackProxy(iBinderReadStrongBinder4);
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallbackSummarizeWithInfo = summarizeWithInfo(streamingState3, summarizationResultWithInfoCallback);
                parcel2.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackSummarizeWithInfo);
                break;
            case 7:
                // The deprecated tokenizeText takes a plain String instead of a StreamingState,
                // read before the callback binder.
                String string = parcel.readString();
                IBinder iBinderReadStrongBinder5 = parcel.readStrongBinder();
                TokenizationCallback tokenizationCallback = null;
                if (iBinderReadStrongBinder5 != null) {
                    IInterface iInterfaceQueryLocalInterface5 = iBinderReadStrongBinder5.queryLocalInterface("com.google.android.apps.aicore.aidl.ITokenizationCallback");
                    tokenizationCallback = iInterfaceQueryLocalInterface5 instanceof TokenizationCallback ? (TokenizationCallback) iInterfaceQueryLocalInterface5 : new TokenizationCallbackProxy(iBinderReadStrongBinder5);
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallbackTokenizeText = tokenizeText(string, tokenizationCallback);
                parcel2.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackTokenizeText);
                break;
            case 8:
                StreamingState streamingState4 = (StreamingState) ParcelUtil.readTypedObject(parcel, StreamingState.CREATOR);
                // The boolean is read between the StreamingState and the binder, so the caller
                // must write it in that slot.
                boolean zF = ParcelUtil.readBoolean(parcel);
                IBinder iBinderReadStrongBinder6 = parcel.readStrongBinder();
                TokenizationCallback tokenizationCallback2 = null;
                if (iBinderReadStrongBinder6 != null) {
                    IInterface iInterfaceQueryLocalInterface6 = iBinderReadStrongBinder6.queryLocalInterface("com.google.android.apps.aicore.aidl.ITokenizationCallback");
                    // Unlike code 7, this case pairs a StreamingState with the tokenization
                    // callback rather than raw text.
                    tokenizationCallback2 = iInterfaceQueryLocalInterface6 instanceof TokenizationCallback ? (TokenizationCallback) iInterfaceQueryLocalInterface6 : new TokenizationCallbackProxy(iBinderReadStrongBinder6);
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                CancellationCallback cancellationCallbackSummarizeWithTokenization = summarizeWithTokenization(streamingState4, zF, tokenizationCallback2);
                parcel2.writeNoException();
                // Writing the handle after the no-exception marker keeps the reply layout the
                // client proxy reads: the marker first, then a strong binder.
                ParcelUtil.writeStrongInterface(parcel2, cancellationCallbackSummarizeWithTokenization);
                break;
            default:
                return false;
        }
        return true;
    }
}
