package unnamed;

/** A feature as a client of the AiCore service sees it: the parts of its FeatureId. */
public final class FeatureInfo {
    public final int id;
    public final String name;
    public final int type;
    public final int variant;
    public final int versionId;
    public final String modelName;

    public FeatureInfo(int id, String name, int type, int variant, int versionId, String modelName) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.variant = variant;
        this.versionId = versionId;
        this.modelName = modelName;
    }

    public final int getType() {
        return type;
    }

    public final String getFeatureName() {
        return name;
    }

    public final FeatureId getFeatureId() {
        return new FeatureId(name, modelName, type, variant, id, versionId);
    }
}
