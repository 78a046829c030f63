/*
 * Routes question-answering binder calls to the shared InferenceHelper. prepareInferenceEngine
 * passes the stored payload, and answerQuestion runs inference only on the result-callback path,
 * returning the helper's cancellation handle.
 */
package unnamed;

import android.os.Parcel;

public final class QuestionToAnswerServiceImpl extends QuestionToAnswerServiceStub {
    private final InferenceHelper helper;
    private final IndexedListsPayload payload;

    public QuestionToAnswerServiceImpl(InferenceHelper helper, IndexedListsPayload payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // A RuntimeException is logged under this service's tag and then rethrown.
        try {
            return super.dispatchTransaction(code, data, reply, flags);
        } catch (RuntimeException e) {
            LogHelper.error(QuestionToAnswerServiceLogs.LOG.getLogger(), "RuntimeException during transaction", '\u0137', e);
            throw e;
        }
    }

    @Override // unnamed.QuestionToAnswerServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback payload) {
        // The parameter named payload is the engine callback, passed beside the stored
        // this.payload.
        return this.helper.prepareEngine(payload, this.payload);
    }

    @Override // unnamed.QuestionToAnswerServiceStub
    public final CancellationCallback answerQuestion(AccountInfo input, QuestionToAnswerResultWithInfoCallback callback) {
        // ForwardingConsumer kind 13 and ForwardingResultCallback kind 4 wrap the with-info
        // callback.
        return this.helper.runInferenceWithResultCallback(input, new ForwardingConsumer(callback, 13), new ForwardingResultCallback(callback, 4));
    }
}
