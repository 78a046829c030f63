/*
 * A suspending block of arity two that captures three values and a kind. Each run first copies the
 * block through create with a new continuation, then runs the copy's body. Every kind's body
 * throws, after any failure passed in has been rethrown.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine blocks of three captured values, by kind (StatsReporter.startTask runs kind 4). The
 * first commit holds the body of none of its kinds.
 */
final class aiu extends SuspendLambda implements Function2<Object, Object, Object> {
    final Object first;
    final Object second;
    final Object third;
    private final int kind;

    aiu(Object first, Object second, Object third, Continuation continuation, int kind) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs on a fresh copy that shares the captured values, so the object
        // called is never itself resumed.
        return ((aiu) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new aiu(first, second, third, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before the kind is reached.
        ResultKt.throwOnFailure(result);
        throw new IllegalStateException("No block for kind " + kind);
    }
}
