/*
 * Continuation for StateOwner.execute. When resumed it keeps the result in pendingValue, sets the
 * sign bit of stateBits, and calls execute(false, this) to continue the suspended call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class StateMachineContinuation extends ContinuationImpl {
    final StateOwner owner;
    Object pendingValue;
    int stateBits;

    public StateMachineContinuation(StateOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        stateBits |= Integer.MIN_VALUE;
        return owner.execute(false, this);
    }
}
