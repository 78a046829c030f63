/*
 * Continuation for SuspendingLookup.lookup. When resumed it keeps the result in value, sets the
 * sign bit of stateBits, and calls lookup again with a null name and itself to continue the
 * suspended lookup.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class LookupContinuation extends ContinuationImpl {
    final SuspendingLookup owner;
    public String featureName;
    public int stateBits;
    public Object value;

    public LookupContinuation(SuspendingLookup clientOwner, Continuation continuation) {
        super(continuation);
        this.owner = clientOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.lookup(null, this);
    }
}
