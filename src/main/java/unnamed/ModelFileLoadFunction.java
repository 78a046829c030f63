/*
 * Passes through a cached engine config when one is given. On a null input it clears the
 * repository's store and loads the feature again for the stored model id and variant.
 */
package unnamed;

public final class ModelFileLoadFunction implements AsyncTransform {
    
    public final FeatureRepository2 owner;
    
    public final int modelId;
    
    public final int variant;

    public ModelFileLoadFunction(FeatureRepository2 owner, int modelId, int
            variant) {
        this.owner = owner;
        this.modelId = modelId;
        this.variant = variant;
    }

    @Override
    public final ListenableFuture apply(Object model) {
        EngineConfig cachedModel = (EngineConfig) model;

        if (cachedModel != null) {
            return MddUtil.immediateFuture(cachedModel);
        }

        int variant2 = this.variant;
        FeatureRepository2 repository = this.owner;
        int modelId2 = this.modelId;

        // Clearing happens before the load starts, so the store is emptied even when the following
        // load fails.
        repository.store.invalidateAll();

        return repository.loadFeature(modelId2, variant2);
    }
}
