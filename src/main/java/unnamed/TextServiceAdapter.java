/*
 * Connects QuestionToAnswerServiceStub to one TextInferenceService. Preparation is forwarded
 * unchanged. answerQuestion builds an InferenceCallback from the with-info listener and the
 * request, then calls the non-streaming processRequest with true.
 */
package unnamed;

final class TextServiceAdapter
        extends QuestionToAnswerServiceStub {
    final TextInferenceService service;

    public TextServiceAdapter(TextInferenceService service) {
        this.service = service;
    }

    @Override // unnamed.QuestionToAnswerServiceStub
    public final CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback) {
        return this.service.requestPreparation(callback);
    }

    @Override // unnamed.QuestionToAnswerServiceStub
    public final CancellationCallback answerQuestion(AccountInfo request, QuestionToAnswerResultWithInfoCallback listenerWithInfo) {
        // The request, not a second listener, fills the second slot, with type code 2; only a
        // with-info listener exists for this stub.
        InferenceCallback inferenceCallback = new InferenceCallback(listenerWithInfo,
                request, 2);
        return this.service.processRequest(request, inferenceCallback, true);
    }
}
