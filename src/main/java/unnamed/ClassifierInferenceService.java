/*
 * Session type that adds only its own log tag to what OnDeviceSessionBase provides.
 */
package unnamed;

public class ClassifierInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bvy");

    public ClassifierInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }
}
