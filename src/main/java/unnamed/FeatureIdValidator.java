package unnamed;

/**
 * The feature ids the program knows outside the server-assigned ranges: the image description
 * feature 235 (ImageDescriptionModel) and the block 601 to 700 that SafetyConfigs configures.
 */
public final class FeatureIdValidator {
    private FeatureIdValidator() {
    }

    /** The id's value counted as the generated enums count (its number plus one), or 0 if unknown. */
    public static int isKnownId(int featureId) {
        return featureId == 235 || featureId >= 601 && featureId <= 700 ? featureId + 1 : 0;
    }
}
