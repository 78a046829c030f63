/*
 * Defers a file lookup until get is called, with kind choosing the request for the stored engine
 * config. Kinds 0 to 3 treat owner as a FeatureRepository2 and ask it for a file descriptor map of
 * a given request type. Any other kind treats owner as a ModelHandle and loads the config through
 * it. Only kind 0 adds a validation step to the result.
 */
package unnamed;

public final class ModelFileSupplier implements ServiceHolder {

    /**
     * Must agree with the runtime class of owner; a mismatch fails with ClassCastException inside
     * get.
     */
    private final int kind;

    public final Object owner;

    /**
     * Holds the engine config passed to the constructor, which is the argument to every request in
     * get.
     */
    public final EngineConfig modelFile;

    public ModelFileSupplier(Object owner, EngineConfig modelId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.modelFile = modelId;
    }

    @Override
    public final Object get() {
        EngineConfig model;
        FeatureRepository2 repo;
        switch (this.kind) {
            case 0: {
                model = this.modelFile;
                repo = (FeatureRepository2) this.owner;
                FileRequestType requestType = FileRequestType.MATERIALIZED_MODEL_PROTO;
                // The descriptor map future is wrapped and transformed by ValidationTransform with
                // argument 6 on repo.executor. The returned future therefore completes only after
                // that transform runs.
                return FutureChain.transform(FutureWrapper.from(repo.getFeatureFileDescriptorMap(model, requestType)),
                        new ValidationTransform(model, 6),
                        repo.executor);
            }
            case 1: {
                model = this.modelFile;
                repo = (FeatureRepository2) this.owner;
                FileRequestType requestType = FileRequestType.FILES_FOR_FEATURE;
                return repo.getFeatureFileDescriptorMap(model, requestType);
            }
            case 2: {
                model = this.modelFile;
                repo = (FeatureRepository2) this.owner;
                FileRequestType requestType = FileRequestType.FILES_FOR_INFERENCE_SESSION;
                return repo.getFeatureFileDescriptorMap(model, requestType);
            }
            // Kind 3 makes the same FILES_FOR_FEATURE request as kind 1.
            case 3: {
                model = this.modelFile;
                repo = (FeatureRepository2) this.owner;
                FileRequestType requestType = FileRequestType.FILES_FOR_FEATURE;
                return repo.getFeatureFileDescriptorMap(model, requestType);
            }
            default: {
                model = this.modelFile;
                ModelHandle modelHandle = (ModelHandle) this.owner;
                return modelHandle.load(model);
            }
        }
    }
}
