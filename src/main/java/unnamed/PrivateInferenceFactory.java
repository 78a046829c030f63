package unnamed;

public class PrivateInferenceFactory {
    /**
     * Logger shared with PrivateInferenceEngine and read through get() at each log call.
     */
    public static final LoggerFactory LOGGER = LoggerFactory.getLogger("bpo");

    public static LlmService newEngineSession(EngineSession session, FeatureInfo featureInfo, IndexedListsPayload callerInfo, LlmConfig config) {
        return new PrivateInferenceEngine(session);
    }
}
