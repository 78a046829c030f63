/*
 * Resolves the model for a feature id, with mode choosing the role. A nonzero mode passes an
 * Optional through unchanged, recording a build id through BuildIdConsumer when a value is
 * present. Mode 0 picks a model from the input list, falling back to the feature's model config.
 */
package unnamed;

import java.util.Comparator;
import java.util.Optional;

public final class ModelLookup implements Transform {
    public final int featureId;
    /**
     * Mode also fixes owner's type: AiCoreGlobalsImpl when nonzero, GroupNameConstants when zero.
     */
    private final int mode;
    public final Object owner;

    public ModelLookup(Object owner, int featureId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.featureId = featureId;
    }

    @Override
    public final Object apply(Object input) {
        if (mode != 0) {
            Optional optional = (Optional) input;
            int featureId = this.featureId;
            Object owner = this.owner;
            optional.ifPresent(new BuildIdConsumer((AiCoreGlobalsImpl) owner, featureId));
            return optional;
        } else {
            dly features = (dly)input;
            // A null list yields an empty Optional instead of throwing.
            if (features == null) {
                return Optional.empty();
            }
            int featureId = this.featureId;
            // The first entry matching the feature id wins, so with several matches the list order
            // decides.
            Optional optional = features.stream().filter(new IndexPredicate(featureId, 2)).map(new MultiFunction(11)).findFirst();
            if (optional.isPresent()) {
                return optional;
            }
            // Fall back to the highest matching model named by the feature's model config
            Optional optional1 = (((GroupNameConstants)owner).featureRegistry.getFeatureList()).stream().filter(new IndexPredicate(featureId, 0)).findFirst();
            // Without bit 4 in presenceBits there is no model config to fall back on, so the
            // lookup ends empty.
            if (!optional1.isEmpty() && (((EngineConfig)optional1.get()).presenceBits & 4) != 0) {
                ModelConfig model = ((EngineConfig)optional1.get()).modelConfig;
                dly models = GroupNameConstants.collectModelNames(model == null ? ModelConfig.DEFAULT_INSTANCE : model);
                // Mapped values are compared by natural order, so they must be Comparable or max
                // throws ClassCastException.
                return features.stream().filter(new CaseFilter(models, 18)).map(new MultiFunction(11)).max(Comparator.naturalOrder());
            } else {
                ((FeatureLog)((FeatureLog)GroupNameConstants.logger.atInfo()).withLogSite(148)).log("No model found for feature id: %d", featureId);
                return Optional.empty();
            }
        }
    }
}
