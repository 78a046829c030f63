/*
 * Session type that adds only its own log tag to what OnDeviceSessionBase provides.
 */
package unnamed;

public class RewriteInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bwc");

    public RewriteInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }
}
