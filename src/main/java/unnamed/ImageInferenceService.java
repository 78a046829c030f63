/*
 * Session type that adds only its own log tag to what OnDeviceSessionBase provides.
 */
package unnamed;

public final class ImageInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bvg");

    public ImageInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }
}
