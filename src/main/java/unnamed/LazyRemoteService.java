/*
 * Holds one caller's lists and a factory, and the first call that needs the service builds it
 * through the factory and caches it. Creation runs under a lock, so concurrent binder threads
 * share one instance. The two listener methods reject a null listener before any creation happens.
 * Transaction dispatch logs runtime exceptions and then rethrows them.
 */
package unnamed;

import android.os.Parcel;

// Binder stub that creates the real service on first use and forwards every call to it.
final class LazyRemoteService extends AICoreServiceStub {
  private static final LogTag logger = LogTag.getLogger("bou");
  private final IndexedListsPayload config;
  private final ServiceFactory factory;
  /**
   * Every read and write of delegate happens inside a synchronized block on this object, so the
   * field needs no volatile.
   */
  private final Object lock = new Object();
  /**
   * Null until the first call succeeds. If the factory returns null, the field stays null and the
   * next call tries again.
   */
  private AICoreService delegate;

  public LazyRemoteService(IndexedListsPayload config, ServiceFactory factory) {
    this.config = config;
    this.factory = factory;
  }
  /**
   * The check and the creation share one lock, so two threads making a first call at the same time
   * still build the service once. A factory exception leaves delegate unset and reaches the
   * caller, and a later call retries.
   */
  private AICoreService getDelegate() {
    synchronized (this.lock) {
      if (this.delegate == null) {
        this.delegate = this.factory.createService(this.config);
      }
      return this.delegate;
    }
  }
  @Override
  public final RosieRobotService getTextToImageService(FeatureId feature) {
    return getDelegate().getTextToImageService(feature);
  }
  @Override
  public final SmartReplyService getSmartReplyService(FeatureId feature) {
    return getDelegate().getSmartReplyService(feature);
  }
  @Override
  public final SonnyService getTranslationService(FeatureId feature) {
    return getDelegate().getTranslationService(feature);
  }
  @Override
  public final SuggestedTextService getSuggestedTextService(FeatureId feature) {
    return getDelegate().getSuggestedTextService(feature);
  }
  @Override
  public final SummarizationService getSummarizationServiceWithConfig(
      FeatureId feature, TextStatus config) {
    return getDelegate().getSummarizationServiceWithConfig(feature, config);
  }
  @Override
  public final SummarizationService getSummarizationService(
      FeatureId feature) {
    return getDelegate().getSummarizationService(feature);
  }
  @Override
  public final TarsService getTaskService(FeatureId feature) {
    return getDelegate().getTaskService(feature);
  }
  @Override
  public final ProofreadService getProofreadService(
      FeatureId feature) {
    return getDelegate().getProofreadService(feature);
  }
  @Override
  public final RewriteService getRewriteService(FeatureId feature) {
    return getDelegate().getRewriteService(feature);
  }
  @Override
  public final EntityExtractionService getEntityExtractionService(
      FeatureId feature) {
    return getDelegate().getEntityExtractionService(feature);
  }
  @Override
  public final void addDownloadListener2(FeatureId feature, DownloadListener2 listener) {
    // A null listener throws NullPointerException here, before the delegate is created or called.
    listener.getClass();
    getDelegate().addDownloadListener2(feature, listener);
  }
  @Override
  public final boolean isReady() {
    // Even a readiness query builds the delegate if it does not exist yet.
    return getDelegate().isReady();
  }
  @Override
  public final FeatureId[] getAvailableFeatures() {
    return getDelegate().getAvailableFeatures();
  }
  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    try {
      // Runtime exceptions raised while the stub handles a transaction are logged with the error
      // logger and rethrown unchanged, so logging does not change what the caller sees.
      return super.dispatchTransaction(code, data, reply, flags);
    } catch (RuntimeException e) {
      LogHelper.logException(logger.getErrorLogger(), "RuntimeException during transaction", '\u0119', e);
      throw e;
    }
  }
  @Override
  public final int getVersion() {
    return getDelegate().getVersion();
  }
  @Override
  public final int getStatus(FeatureId feature) {
    return getDelegate().getStatus(feature);
  }
  @Override
  public final int getFeatureStatus2(FeatureId feature) {
    return getDelegate().getFeatureStatus2(feature);
  }
  @Override
  public final int downloadFeatureWithoutListener(FeatureId feature) {
    return getDelegate().downloadFeatureWithoutListener(feature);
  }
  @Override
  @Deprecated
  public final int downloadFeature(
      FeatureId feature, DownloadListener listener) {
    return getDelegate().downloadFeature(feature, listener);
  }
  @Override
  public final int downloadFeatureWithListener2(FeatureId feature, DownloadListener2 listener) {
    // Same null check as in addDownloadListener2, done before the delegate is touched.
    listener.getClass();
    return getDelegate().downloadFeatureWithListener2(feature, listener);
  }
  @Override
  public final long getModelSize(FeatureId feature) {
    return getDelegate().getModelSize(feature);
  }
  @Override
  public final FeatureId getFeatureAt(int index) {
    // The index is passed through unchanged and not range-checked here.
    return getDelegate().getFeatureAt(index);
  }
  @Override
  public final FeatureId getFeatureByVersion(int index, int version) {
    return getDelegate().getFeatureByVersion(index, version);
  }
  @Override
  public final AstroboyService getAstroboyService(FeatureId feature) {
    return getDelegate().getAstroboyService(feature);
  }
  @Override
  public final BaymaxService getOcrService(FeatureId feature) {
    return getDelegate().getOcrService(feature);
  }
  @Override
  public final CortanaService getCustomModelService(
      FeatureId feature) {
    return getDelegate().getCustomModelService(feature);
  }
  @Override
  public final ImageDescriptionService getEmbeddingService(
      FeatureId feature) {
    return getDelegate().getEmbeddingService(feature);
  }
  @Override
  public final IInfoExtractionService getCaptionService(FeatureId feature) {
    return getDelegate().getCaptionService(feature);
  }
  @Override
  public final ILLMService getLlmServiceWithConfig(FeatureId feature, TextStatus config) {
    return getDelegate().getLlmServiceWithConfig(feature, config);
  }
  @Override
  public final ILLMService getLlmService(FeatureId feature) {
    return getDelegate().getLlmService(feature);
  }
  @Override
  public final IMagicRewriteService getTokenizerService(
      FeatureId feature) {
    return getDelegate().getTokenizerService(feature);
  }
  @Override
  public final IMockService getSystemInfoService() {
    return getDelegate().getSystemInfoService();
  }
  @Override
  public final IOcrService getPrepareService(FeatureId feature) {
    return getDelegate().getPrepareService(feature);
  }
  @Override
  public final OptimusService getUtilityService(FeatureId feature) {
    return getDelegate().getUtilityService(feature);
  }
  @Override
  public final PromptService getPromptService(FeatureId feature) {
    return getDelegate().getPromptService(feature);
  }
  @Override
  public final QuestionToAnswerService getWarmupService(
      FeatureId feature) {
    return getDelegate().getWarmupService(feature);
  }
}
