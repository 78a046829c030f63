package unnamed;

import kotlin.coroutines.Continuation;

/** Classifies a request; a suspending call, so it may return COROUTINE_SUSPENDED. */
public interface Classifier {
    Object classify(ClientClassifier classifier, Continuation continuation);
}
