/*
 * Session type whose log tag SonnyInferenceCallback uses for its messages; everything else comes
 * from OnDeviceSessionBase.
 */
package unnamed;

public class SonnyInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bvq");

    public SonnyInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }
}
