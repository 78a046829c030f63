/*
 * Session type that adds only its own log tag to what OnDeviceSessionBase provides.
 */
package unnamed;

public final class BasicInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bvb");

    public BasicInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }
}
