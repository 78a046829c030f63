/*
 * Declares the calls a client can make on the core service across a binder. It covers queries on
 * installed features (the feature list, version, readiness, status and model size, plus lookups by
 * index or by a pair of ints), downloads of a feature with or without a listener, and getters that
 * each return one task-specific service interface. AICoreServiceProxy implements these by writing
 * arguments into a parcel and sending a numbered transaction. AICoreServiceStub switches on the
 * same numbers on the receiving side and calls the matching method.
 */
package unnamed;

import android.os.IInterface;

public interface AICoreService extends IInterface {

    FeatureId[] getAvailableFeatures();

    int getVersion();

    boolean isReady();

    int getStatus(FeatureId featureId);

    int downloadFeatureWithoutListener(FeatureId featureId);

    int getFeatureStatus2(FeatureId featureId);

    void addDownloadListener2(FeatureId featureId, DownloadListener2 downloadListener);

    QuestionToAnswerService getWarmupService(FeatureId featureId);

    ILLMService getLlmServiceWithConfig(FeatureId featureId, TextStatus textStatus);

    ILLMService getLlmService(FeatureId featureId);

    SummarizationService getSummarizationService(FeatureId featureId);

    PromptService getPromptService(FeatureId featureId);

    @Deprecated
    int downloadFeature(FeatureId featureId, DownloadListener downloadListener);

    int downloadFeatureWithListener2(FeatureId featureId, DownloadListener2 downloadListener2);

    IMockService getSystemInfoService();

    long getModelSize(FeatureId featureId);

    /**
     * The stub reads exclusiveFeatureId before version, so the parameter order here is also the
     * order on the wire.
     */
    FeatureId getFeatureByVersion(int exclusiveFeatureId, int version);

    FeatureId getFeatureAt(int index);

    ImageDescriptionService getEmbeddingService(FeatureId featureId);

    IInfoExtractionService getCaptionService(FeatureId featureId);

    OptimusService getUtilityService(FeatureId featureId);

    CortanaService getCustomModelService(FeatureId featureId);

    BaymaxService getOcrService(FeatureId featureId);

    IOcrService getPrepareService(FeatureId featureId);

    AstroboyService getAstroboyService(FeatureId featureId);

    RosieRobotService getTextToImageService(FeatureId featureId);

    TarsService getTaskService(FeatureId featureId);

    ProofreadService getProofreadService(FeatureId featureId);

    RewriteService getRewriteService(FeatureId featureId);

    SmartReplyService getSmartReplyService(FeatureId featureId);

    SuggestedTextService getSuggestedTextService(FeatureId featureId);

    SonnyService getTranslationService(FeatureId featureId);

    EntityExtractionService getEntityExtractionService(FeatureId featureId);

    IMagicRewriteService getTokenizerService(FeatureId featureId);

    SummarizationService getSummarizationServiceWithConfig(FeatureId featureId, TextStatus textStatus);
}
