package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Maps the string items of a message: 4 and 5 to itself (a string is its own token, as the text is
 * for MaskedImagePart), 6 to a stream without nulls.
 * Kinds 9 and 10 map a safety stage (PipelineConfig) of the SafetyFeature to its classification: 9
 * the request's text and images, 10 a role's text.
 */
public final class ItemFunction implements Function {
    private final int kind;
    private final SafetyFeature feature;
    private final Object argument;

    public ItemFunction(int kind) {
        this(null, null, kind);
    }

    public ItemFunction(Object feature, Object argument, int kind) {
        this.kind = kind;
        this.feature = (SafetyFeature) feature;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object item) {
        if (this.kind == 9 || this.kind == 10) {
            PipelineConfig stage = (PipelineConfig) item;
            FourStringMessage spec = feature.safetyRoles;
            ExecutorHandle executor = ((ModelExecutors) feature.moiraiClient).executorHandle;
            if (this.kind == 10) {
                // Like the result stage: the role's text goes to the role named by detail.
                return stage.enabled ? SafetyFeature.NONE_FUTURE : FutureChain.chain(feature.roleFuture(spec.detail), new TaskDispatcher2(feature, argument, 10), executor);
            }
            SegmentPolicy policy = (SegmentPolicy) argument;
            if (stage.enabled || feature.shouldBypassSafety(policy)) {
                return SafetyFeature.NONE_FUTURE;
            }
            // Request stage: bit 1 classifies the rendered text (label), bit 4 the images (note).
            List list = new ArrayList();
            if ((spec.number & 1) != 0) {
                String text = policy.render(feature.stageRunner, stage.options == null ? Options.DEFAULT_INSTANCE : stage.options);
                list.add(FutureChain.chain(feature.roleFuture(spec.label), new AsyncStep(feature, ((EntryProvider) argument).getRole(), text, 0, (byte[]) null), executor));
            }
            if ((spec.number & 4) != 0) {
                list.add(feature.classifyTokens(policy.getTokens(), feature.roleFuture(spec.note)));
            }
            return feature.moiraiClient.buildBatch(list);
        }
        if (this.kind == 6) {
            return Stream.ofNullable((String) item);
        }
        return (String) item;
    }
}
