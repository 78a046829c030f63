/*
 * Continuation for ExecutorHolder3.attachFeature. When resumed it keeps the result in value, sets
 * the sign bit of stateBits, and calls attachFeature again with null arguments and itself, so the
 * suspended call picks up from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeatureAttachContinuation extends ContinuationImpl {
    final ExecutorHolder3 featureProvider;
    public MoiraiClient client;
    public int stateBits;
    public Object value;

    public FeatureAttachContinuation(ExecutorHolder3 executorHolder3, Continuation continuation) {
        super(continuation);
        this.featureProvider = executorHolder3;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.featureProvider.attachFeature(null, null, this);
    }
}
