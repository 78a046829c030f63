package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspending step that a StateMachineContinuation re-enters on resumption.
 */
public interface StateOwner {
    Object execute(boolean flag, Continuation continuation);
}
