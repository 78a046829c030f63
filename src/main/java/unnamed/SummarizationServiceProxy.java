/*
 * Client-side proxy that turns summarization service calls into binder transactions on the binder
 * given at construction. getVersion sends an empty request as transaction 4 and reads one int from
 * the reply. prepareInferenceEngine sends its callback as transaction 5 and rebuilds a
 * cancellation handle from the reply binder. Both recycle the reply only after reading from it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class SummarizationServiceProxy extends RemoteProxy implements SummarizationService {
    public SummarizationServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ISummarizationService");
    }

    @Override // unnamed.SummarizationService
    public final int getVersion() {
        // On a SummarizationServiceStub, code 4 reaches the fixed-reply case, which writes 4
        // without calling getVersion on the service object, so the result is the value that stub
        // writes.
        Parcel parcelB = transactAndReadReply(4, obtainData());
        int i = parcelB.readInt();
        parcelB.recycle();
        return i;
    }

    @Override // unnamed.SummarizationService
    public final CancellationCallback tokenizeText(String str, TokenizationCallback tokenizationCallback) {
        throw null;
    }

    @Override // unnamed.SummarizationService
    public final CancellationCallback summarizeWithTokenization(StreamingState streamingState, boolean z, TokenizationCallback tokenizationCallback) {
        throw null;
    }

    @Override // unnamed.SummarizationService
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback prepareInferenceEngineCallback) {
        Parcel parcelA = obtainData();
        ParcelUtil.writeStrongInterface(parcelA, prepareInferenceEngineCallback);
        // Transaction 5 matches the stub's engine-preparation case; the callback binder is the
        // only argument.
        Parcel parcelB = transactAndReadReply(5, parcelA);
        IBinder iBinderReadStrongBinder = parcelB.readStrongBinder();
        CancellationCallback cancellationCallback = null;
        if (iBinderReadStrongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ICancellationCallback");
            // A handle living in this process resolves to its local object; a remote one is
            // wrapped in CancellationCallbackProxy, and a null binder yields null.
            cancellationCallback = iInterfaceQueryLocalInterface instanceof CancellationCallback ? (CancellationCallback) iInterfaceQueryLocalInterface : new CancellationCallbackProxy(iBinderReadStrongBinder);
        }
        parcelB.recycle();
        return cancellationCallback;
    }

    @Override // unnamed.SummarizationService
    public final CancellationCallback summarize(StreamingState streamingState, SummarizationResultCallback summarizationResultCallback) {
        throw null;
    }

    @Override // unnamed.SummarizationService
    public final CancellationCallback summarizeWithInfo(StreamingState streamingState, SummarizationResultWithInfoCallback summarizationResultWithInfoCallback) {
        throw null;
    }

    @Override // unnamed.SummarizationService
    public final void summarizeLegacy(StreamingState streamingState, SummarizationResultCallback summarizationResultCallback) {
        throw null;
    }
}
