/*
 * Binder service contract for answering a question from AccountInfo arguments and for preparing
 * the inference engine.
 */
package unnamed;

import android.os.IInterface;

public interface QuestionToAnswerService extends IInterface {
    CancellationCallback answerQuestion(AccountInfo questionArguments, QuestionToAnswerResultWithInfoCallback callback);

    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback callback);
}
