/*
 * Session type that adds only its own log tag to what OnDeviceSessionBase provides.
 */
package unnamed;

public class ReasoningInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bwa");

    public ReasoningInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }
}
