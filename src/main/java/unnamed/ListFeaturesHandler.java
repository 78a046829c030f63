/*
 * Starts a list-features query for the service's caller and returns the string "listFeatures".
 */
package unnamed;

public final class ListFeaturesHandler implements of {
    public final OnDeviceFeatureService service;

    public ListFeaturesHandler(OnDeviceFeatureService service) {
        this.service = service;
    }

    @Override
    public final Object a(od completer) {
        OnDeviceFeatureService onDeviceFeatureService = this.service;
        InferenceInfoBuilder.withFeature(onDeviceFeatureService.getCallerInfo(), null,
                new FeatureQueryCallback(onDeviceFeatureService, completer, 0));
        return "listFeatures";
    }
}
