/*
 * Session type that adds only its own log tag to what OnDeviceSessionBase provides.
 */
package unnamed;

public class EmbeddingInferenceService extends OnDeviceSessionBase {
    public static final LogTag LOGGER = LogTag.forName("bvw");

    public EmbeddingInferenceService(OnDeviceIntelligenceServiceOptions options) {
        super(options);
    }
}
