/*
 * Holds the private-inference logger and wraps the given CryptoUtils session in a new
 * PrivateInferenceEngine on each call.
 */
package unnamed;

public class PrivateInferenceFactory {
    public static final LoggerFactory LOGGER = LoggerFactory.getLogger("bpo");

    public static ILLMService newEngineSession(CryptoUtils session, FeatureId featureId, IndexedListsPayload callerInfo, TextStatus config) {
        return new PrivateInferenceEngine(session);
    }
}
