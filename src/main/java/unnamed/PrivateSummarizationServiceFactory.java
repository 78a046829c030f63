/*
 * Holds the log tag for private summarization and builds a PrivateSummarizationServiceImpl around
 * the given CryptoUtils.
 */
package unnamed;

public class PrivateSummarizationServiceFactory {
    public static final LogTag LOG = LogTag.of("bqn");

    public static SummarizationService create(CryptoUtils cryptoUtils, FeatureId featureId, IndexedListsPayload indexedListsPayload, TextStatus textStatus) {
        return new PrivateSummarizationServiceImpl(cryptoUtils);
    }
}
