/*
 * Serves the AICore binder interface by turning each call into work on a feature router, keyed by
 * the requested FeatureId and by caller info resolved per call. Most getters ask the router for an
 * InferenceHelper typed by a request and result class pair, then wrap it in a service adapter
 * together with the same caller info. The two WithConfig getters accept only type-12 features and
 * build their services from legionConfig instead of the router. Download, status, size and lookup
 * calls go straight to the router. The other fields are not set by the constructor, and each
 * method reads only the ones it uses.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;

import java.util.Optional;
import java.util.function.Supplier;

/** Implementation of the {@code AICoreService} interface, exposed to clients via IPC. */
public class AiCoreServiceImpl extends AICoreServiceStub {
  /**
   * Used only by dispatchTransaction, to log runtime failures.
   */
  private static final LogTag LOGGER = LogTag.getLogger("boq");
  /**
   * Read only when requestSource is null, to rebuild caller info on each call.
   */
  Context context;
  /**
   * Holds the session state for getSystemInfoService; when this is empty, that getter throws.
   */
  Optional sessionOptional;
  /**
   * Either null or fixed for the life of this object; see resolveConfig.
   */
  private final IndexedListsPayload requestSource;
  /**
   * Backs every feature getter except the two WithConfig ones, and every download, status, size
   * and lookup call.
   */
  FeatureDownloadManager featureRouter;
  /**
   * Read only by isReady.
   */
  DeviceModeChecker capabilityChecker;
  /**
   * Read only by the two WithConfig getters, which serve type-12 features.
   */
  CryptoUtils legionConfig;
  /**
   * Read only by getLlmService, which is the one getter that passes it on to its adapter.
   */
  AicCommonFlags clientFactory;

  public AiCoreServiceImpl(IndexedListsPayload request) {
    this.requestSource = request;
  }

  /**
   * Without a fixed request, caller info is rebuilt from context on every call. A request given at
   * construction is used for all calls.
   */
  private final IndexedListsPayload resolveConfig() {
    IndexedListsPayload request = this.requestSource;
    if (request == null) {
      // Called afresh on every request, so a service built earlier keeps the caller info from its
      // own call.
      return CallerPackages.buildCallerInfo(this.context);
    }
    return request;
  }

  /**
   * Each getter resolves caller info once and passes the same instance to both
   * createFeatureService and the adapter. The request and result classes must be the pair the
   * adapter expects.
   */
  @Override
  public final RosieRobotService getTextToImageService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, AudioRequest.class, StreamingResult.class, info);
    return new RosieRobotServiceImpl(service, info);
  }

  @Override
  public final SmartReplyService getSmartReplyService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, SmartReplyRequest.class, SmartReplyResult.class, info);
    return new SmartReplyServiceImpl(service, info);
  }

  @Override
  public final SonnyService getTranslationService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, SonnyRequest.class, ContentWrapper.class, info);
    return new SonnyServiceImpl(service, info);
  }

  @Override
  public final SuggestedTextService getSuggestedTextService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, ItemsWithCount.class, ItemsAndContent.class, info);
    return new SuggestedTextServiceImpl(service, info);
  }

  /**
   * Takes a textStatus, which only the WithConfig getters accept, and passes it to the
   * summarization factory.
   */
  @Override
  public final SummarizationService getSummarizationServiceWithConfig(
      FeatureId featureId, TextStatus textStatus) {
    // Accepts only features of type 12. A null featureId fails on reading type before the check.
    fpq.cE(
        featureId.type == 12, "getSummarizationLegionService() API should only be used for Legion features.");
    // resolveConfig runs only after the type check, as an argument here, and the router is not
    // used on this path. For example, type 12 reaches the factory, while type 7 stops at the check
    // with no caller lookup.
    return PrivateSummarizationServiceFactory.create(
        this.legionConfig, featureId, resolveConfig(), textStatus);
  }

  @Override
  public final SummarizationService getSummarizationService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, StreamingState.class, ItemsWithScale.class, info);
    return new SummarizationServiceImpl(service, info);
  }

  @Override
  public final TarsService getTaskService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, TextOnlyList.class, ClassificationResultList.class, info);
    return new TarsServiceImpl(service, info);
  }

  @Override
  public final ProofreadService getProofreadService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, TextResult.class, TextClassificationResult.class, info);
    return new TextClassificationServiceImpl(service, info);
  }

  @Override
  public final RewriteService getRewriteService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, ParcelableEntries.class, ParcelableAccountEntries.class, info);
    return new AccountEntriesServiceImpl(service, info);
  }

  @Override
  public final EntityExtractionService getEntityExtractionService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, MaskedImagePart.class, ImageBatchPart.class, info);
    return new ImageBatchServiceImpl(service, info);
  }

  @Override
  public final void addDownloadListener2(FeatureId featureId, DownloadListener2 listener) {
    // getClass fails fast with NullPointerException on a null listener, before any download work
    // starts.
    listener.getClass();
    // Unlike the download methods, this hands the listener to prepareFeatureDownload and returns
    // no status code.
    this.featureRouter.prepareFeatureDownload(featureId, resolveConfig(), listener);
  }

  @Override
  public final boolean isReady() {
    // Reports only whether persistent mode is on, for any feature.
    return this.capabilityChecker.isPersistentModeEnabled();
  }

  @Override
  public final FeatureId[] getAvailableFeatures() {
    // The generator supplies a typed FeatureId array for the result.
    return (FeatureId[])
        this.featureRouter.listExtraFeatures(resolveConfig()).toArray(new FeatureArrayGenerator(2));
  }

  /**
   * Logs each RuntimeException and then rethrows it, so the binder caller still sees it.
   */
  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Only RuntimeException is caught; an Error passes through unlogged.
    try {
      return super.dispatchTransaction(code, data, reply, flags);
    } catch (RuntimeException e) {
      // The log call gets the error logger, a message, a fixed code character and the exception.
      LogHelper.logException(
          LOGGER.getErrorLogger(), "RuntimeException during transaction", '\u0117', e);
      // Rethrowing the same object keeps its type and stack trace for the binder layer.
      throw e;
    }
  }

  @Override
  public final int getVersion() {
    // A fixed value, the same for every caller and feature.
    return 7;
  }

  @Override
  public final int getStatus(FeatureId featureId) {
    // Passes the feature and caller info to refreshFeatureStatus and returns its int unchanged;
    // getFeatureStatus2 uses getFeatureStatusCode instead.
    return this.featureRouter.refreshFeatureStatus(featureId, resolveConfig());
  }

  @Override
  public final int getFeatureStatus2(FeatureId featureId) {
    return this.featureRouter.getFeatureStatusCode(featureId, resolveConfig());
  }

  @Override
  public final int downloadFeatureWithoutListener(FeatureId featureId) {
    // This is the one download call with no listener: it passes null as the callback, so there is
    // no null check here.
    return this.featureRouter.downloadFeatureWithCallback(featureId, resolveConfig(), null);
  }

  @Override
  @Deprecated
  public final int downloadFeature(FeatureId featureId, DownloadListener listener) {
    // A null legacy listener fails here, before the adapter wraps it.
    listener.getClass();
    // Wrapping lets the legacy listener share downloadFeatureWithCallback with the
    // DownloadListener2 paths.
    return this.featureRouter.downloadFeatureWithCallback(
        featureId, resolveConfig(), new LegacyDownloadCallbackAdapter(listener));
  }

  @Override
  public final int downloadFeatureWithListener2(FeatureId featureId, DownloadListener2 listener) {
    // A null listener fails here, before any download starts.
    listener.getClass();
    // The listener is passed through unwrapped, unlike the legacy listener in downloadFeature.
    return this.featureRouter.downloadFeatureWithCallback(featureId, resolveConfig(), listener);
  }

  @Override
  public final long getModelSize(FeatureId featureId) {
    // Returns the router's download size for this caller as a long.
    return this.featureRouter.getDownloadSize(featureId, resolveConfig());
  }

  @Override
  public final FeatureId getFeatureAt(int index) {
    // So getFeatureAt(3) is exactly getFeatureByVersion(3, 0).
    return getFeatureByVersion(index, 0);
  }

  /**
   * flags is passed on unchanged; this method adds no meaning to it.
   */
  @Override
  public final FeatureId getFeatureByVersion(int index, int flags) {
    // Index, flags and caller info go to the router together, and the router picks the feature.
    return this.featureRouter.findFeatureForRequest(index, flags, resolveConfig());
  }

  @Override
  public final AstroboyService getAstroboyService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, ItemList.class, ItemListPayload.class, info);
    return new InferenceEngineAdapter(service, info);
  }

  @Override
  public final BaymaxService getOcrService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, TextPayload.class, TextMetadataPayload.class, info);
    return new InferenceEngineAdapterB(service, info);
  }

  @Override
  public final CortanaService getCustomModelService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, ExtendedPayload.class, ItemListWithIndex.class, info);
    return new InferenceEngineAdapterC(service, info);
  }

  @Override
  public final ImageDescriptionService getEmbeddingService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, MediaCollection.class, ImageDescriptionInfo.class, info);
    // This adapter takes caller info first, unlike the other adapters.
    return new InferenceEngineAdapterD(info, service);
  }

  @Override
  public final IInfoExtractionService getCaptionService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    // ChatList is also the result class of getLlmService, but this getter pairs it with
    // ComplexPayload and a different adapter.
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, ComplexPayload.class, ChatList.class, info);
    return new InferenceEngineAdapterE(service, info);
  }

  @Override
  public final ILLMService getLlmServiceWithConfig(FeatureId featureId, TextStatus textStatus) {
    fpq.cE(
        featureId.type == 12, "getLLMLegionService() API should only be used for Legion features.");
    // Same guard and order as getSummarizationServiceWithConfig, but the session comes from
    // PrivateInferenceFactory.
    return PrivateInferenceFactory.newEngineSession(
        this.legionConfig, featureId, resolveConfig(), textStatus);
  }

  @Override
  public final ILLMService getLlmService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    FeatureDownloadManager featureDownloadManager = this.featureRouter;
    AicCommonFlags clientFactory = this.clientFactory;
    // Among the router getters, only this one checks featureId for null before calling the router.
    boolean featureValid = featureId != null;
    // Caller info is resolved before this null check, so a null featureId still builds caller info
    // first.
    fpq.cE(featureValid, "feature is invalid");
    InferenceHelper service =
        featureDownloadManager.createFeatureService(
            featureId, ChatConstants.class, ChatList.class, info);
    return new LlmServiceImpl(service, info, clientFactory);
  }

  @Override
  public final IMagicRewriteService getTokenizerService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, ChatSession.class, MediaGroup.class, info);
    return new MagicRewriteServiceImpl(service, info);
  }

  @Override
  public final IMockService getSystemInfoService() {
    Optional optional = this.sessionOptional;
    // Throws when no session is present. Nothing is created in that case.
    MockState logicalMockState = (MockState) ((Optional<?>) optional).orElseThrow((Supplier<RuntimeException>) new DefaultValueSupplier(2));
    // Each call builds a new stub around the state held in sessionOptional.
    return new MockServiceStub(logicalMockState);
  }

  @Override
  public final IOcrService getPrepareService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, PreviewCard.class, ThumbnailCard.class, info);
    return new OcrServiceImpl(service, info);
  }

  @Override
  public final OptimusService getUtilityService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, LinkPreview.class, AlbumGroup.class, info);
    return new OptimusServiceImpl(service, info);
  }

  @Override
  public final PromptService getPromptService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, ImageGroup.class, LabelGroup.class, info);
    return new ProofreadingServiceImpl(service, info);
  }

  @Override
  public final QuestionToAnswerService getWarmupService(FeatureId featureId) {
    IndexedListsPayload info = resolveConfig();
    InferenceHelper service =
        this.featureRouter.createFeatureService(
            featureId, AccountInfo.class, TagGroup.class, info);
    return new QuestionToAnswerServiceImpl(service, info);
  }
}
