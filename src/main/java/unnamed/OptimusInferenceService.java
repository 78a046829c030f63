/*
 * Session type whose log tag OptimusInferenceCallback uses for its failure messages; everything
 * else comes from OnDeviceSessionBase.
 */
package unnamed;

public class OptimusInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bve");

    public OptimusInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }
}
