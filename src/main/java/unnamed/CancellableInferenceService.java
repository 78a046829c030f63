/*
 * Session type that adds only its own log tag to what OnDeviceSessionBase provides.
 */
package unnamed;

public class CancellableInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bvk");

    public CancellableInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }
}
