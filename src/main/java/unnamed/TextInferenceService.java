/*
 * Session type that adds only its own log tag to what OnDeviceSessionBase provides.
 */
package unnamed;

public class TextInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bvi");

    public TextInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }
}
