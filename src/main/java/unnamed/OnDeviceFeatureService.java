/*
 * Answers a client's AICoreService calls by delegating to the platform's
 * OnDeviceIntelligenceManager. Status, size and version queries block on a future until the
 * platform replies. Download calls start the request through a FeatureDownloadRequest, then report
 * the feature's current status from a separate details query. Each service getter wraps a new
 * inference service built from options that combine caller info, the mapped Feature, the context
 * and the shared executor. The five getters for features without a platform session throw instead.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.FeatureDetails;
import android.app.ondeviceintelligence.OnDeviceIntelligenceManager;
import android.content.Context;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

/**
 * A client's AICoreService served through the platform's OnDeviceIntelligenceManager: feature
 * lists, details and downloads are answered by AiCoreIntelligenceService, and each service it hands
 * out sends its requests to the sandbox (AiCoreIsolatedService). The binder methods wait for the
 * platform's answer.
 */
public abstract class OnDeviceFeatureService extends AICoreServiceStub {
    public static final LogTag LOGGER = LogTag.forName("OnDeviceFeatureService");
    private final Context context;
    public final ExecutorService executor;
    /**
     * Holds the MockState behind getSystemInfoService.
     */
    private final Optional sessionOptional;
    private final IndexedListsPayload callerInfo;

    public OnDeviceFeatureService(Context context, ExecutorService executor, Optional sessionOptional, IndexedListsPayload callerInfo) {
        this.context = context;
        this.executor = executor;
        this.sessionOptional = sessionOptional;
        this.callerInfo = callerInfo;
    }

    public final OnDeviceIntelligenceManager getManager() {
        // The manager is looked up from the context on each call, not cached.
        return context.getSystemService(OnDeviceIntelligenceManager.class);
    }

    /** Without a fixed caller, caller info is rebuilt from the context on every call. */
    public final IndexedListsPayload getCallerInfo() {
        return callerInfo == null ? CallerPackages.buildCallerInfo(context) : callerInfo;
    }

    private OnDeviceIntelligenceServiceOptions options(FeatureId featureId) {
        // Every service getter builds its options here, so each one gets freshly computed caller
        // info and a freshly mapped Feature.
        return new OnDeviceIntelligenceServiceOptions(getCallerInfo(), FeatureMapper.toFeature(featureId), context, executor);
    }

    private FeatureDetails details(FeatureId featureId) {
        Feature feature = FeatureMapper.toFeature(featureId);
        // Blocks the calling thread until FeatureQueryCallback completes the future that
        // CallbackFutures builds. The lambda starts the query and returns the label
        // "getFeatureDetails".
        return (FeatureDetails) BaseFuture.getUnchecked(CallbackFutures.getFuture(completer -> {
            InferenceInfoBuilder.withFeature(getCallerInfo(), feature, new FeatureQueryCallback(this, completer, 1));
            return "getFeatureDetails";
        }));
    }

    /** Starts the download through the platform and answers the feature's status. */
    private int download(FeatureId featureId, DownloadListener2 listener, int mode) {
        // The download is only started here; the returned status comes from a later, separate
        // details query, so it is whatever the platform reports at that moment.
        InferenceInfoBuilder.withFeature(getCallerInfo(), FeatureMapper.toFeature(featureId), new FeatureDownloadRequest(this, featureId, listener, mode));
        return getStatus(featureId);
    }

    @Override
    public int getVersion() {
        // The platform delivers the version as a Long; the narrowing cast to int keeps only the
        // low 32 bits of larger values.
        return (int) (long) (Long) BaseFuture.getUnchecked(CallbackFutures.getFuture(completer -> {
            getManager().getVersion(executor, completer::c);
            return "getVersion";
        }));
    }

    @Override
    public int getStatus(FeatureId featureId) {
        return details(featureId).getFeatureStatus();
    }

    @Override
    public int getFeatureStatus2(FeatureId featureId) {
        // Runs the same details query as getStatus and returns the same value.
        return details(featureId).getFeatureStatus();
    }

    /** The platform's details carry the size that the feature's download needs. */
    @Override
    public long getModelSize(FeatureId featureId) {
        // Reads the long under "model_size" from the details' parameter bundle; Bundle.getLong
        // yields 0 when the key is missing.
        return details(featureId).getFeatureDetailParams().getLong("model_size");
    }

    @Override
    public int downloadFeatureWithoutListener(FeatureId featureId) {
        // Every download-starting call passes mode 0; only addDownloadListener2 passes 1.
        return download(featureId, null, 0);
    }

    @Override
    @Deprecated
    public int downloadFeature(FeatureId featureId, DownloadListener listener) {
        // The older listener is wrapped in LegacyDownloadCallbackAdapter so that it can go down
        // the shared download path.
        return download(featureId, new LegacyDownloadCallbackAdapter(listener), 0);
    }

    @Override
    public int downloadFeatureWithListener2(FeatureId featureId, DownloadListener2 listener) {
        return download(featureId, listener, 0);
    }

    @Override
    public final void addDownloadListener2(FeatureId featureId, DownloadListener2 listener) {
        // getClass rejects a null listener with a NullPointerException before any request is sent.
        listener.getClass();
        // The status that download returns is discarded here.
        download(featureId, listener, 1);
    }

    @Override
    public FeatureId getFeatureAt(int index) {
        // Treats the index as a feature id and accepts any version, because version 0 turns off
        // the version check.
        return getFeatureByVersion(index, 0);
    }

    /** The listed feature with this id, and this version unless it is 0. */
    @Override
    public final FeatureId getFeatureByVersion(int id, int version) {
        // Waits for the whole feature list from ListFeaturesHandler before scanning it.
        List<Feature> features = (List<Feature>) BaseFuture.getUnchecked(CallbackFutures.getFuture(new ListFeaturesHandler(this)));
        for (Feature feature : features) {
            FeatureId featureId = FeatureMapper.fromFeature(feature);
            // Matches on the platform Feature's id but on the mapped FeatureId's version, and
            // skips features that FeatureMapper maps to null. Example: id 5 with version 0 returns
            // the first mappable feature with id 5.
            if (feature.getId() == id && featureId != null && (version == 0 || featureId.versionId == version)) {
                return featureId;
            }
        }
        // Null when nothing matches, including when the platform lists no features.
        return null;
    }

    @Override
    public final IMockService getSystemInfoService() {
        // A session must be present; otherwise orElseThrow throws whatever DefaultValueSupplier(2)
        // supplies.
        return new MockServiceStub((MockState) ((Optional<?>) sessionOptional).orElseThrow((Supplier<RuntimeException>) new DefaultValueSupplier(2)));
    }

    @Override
    public final ILLMService getLlmService(FeatureId featureId) {
        // Each call builds a new service from fresh options; nothing is cached between calls.
        return new InferenceServiceAdapter(new LlmInferenceService(options(featureId)));
    }

    @Override
    public final SummarizationService getSummarizationService(FeatureId featureId) {
        return new SummarizationServiceAdapter(new SummarizationInferenceService(options(featureId)));
    }

    @Override
    public final SmartReplyService getSmartReplyService(FeatureId featureId) {
        return new StreamingServiceAdapter(new StreamingInferenceService(options(featureId)));
    }

    @Override
    public final SuggestedTextService getSuggestedTextService(FeatureId featureId) {
        return new BatchServiceAdapter(new BatchInferenceService(options(featureId)));
    }

    @Override
    public final SonnyService getTranslationService(FeatureId featureId) {
        return new SonnyServiceAdapter(new SonnyInferenceService(options(featureId)));
    }

    @Override
    public final TarsService getTaskService(FeatureId featureId) {
        return new EmbeddingServiceAdapter(new EmbeddingInferenceService(options(featureId)));
    }

    @Override
    public final BaymaxService getOcrService(FeatureId featureId) {
        return new BaymaxServiceAdapter(new BaymaxService2(options(featureId)));
    }

    @Override
    public final CortanaService getCustomModelService(FeatureId featureId) {
        return new CortanaServiceAdapter(new CortanaService2(options(featureId)));
    }

    @Override
    public final ImageDescriptionService getEmbeddingService(FeatureId featureId) {
        return new ImageDescriptionServiceAdapter(new ImageDescriptionService2(options(featureId)));
    }

    @Override
    public final IInfoExtractionService getCaptionService(FeatureId featureId) {
        return new InfoExtractionServiceAdapter(new InfoExtractionService(options(featureId)));
    }

    @Override
    public final IMagicRewriteService getTokenizerService(FeatureId featureId) {
        return new MagicRewriteServiceAdapter(new MagicRewriteInferenceService(options(featureId)));
    }

    @Override
    public final IOcrService getPrepareService(FeatureId featureId) {
        return new BasicInferenceServiceAdapter(new BasicInferenceService(options(featureId)));
    }

    @Override
    public final OptimusService getUtilityService(FeatureId featureId) {
        return new OptimusServiceAdapter(new OptimusInferenceService(options(featureId)));
    }

    @Override
    public final PromptService getPromptService(FeatureId featureId) {
        return new ImageServiceAdapter(new ImageInferenceService(options(featureId)));
    }

    @Override
    public final QuestionToAnswerService getWarmupService(FeatureId featureId) {
        return new TextServiceAdapter(new TextInferenceService(options(featureId)));
    }

    // The sources hold no platform session for these services (their adapters belong to another
    // interface version and stay out of the build).
    @Override
    public final AstroboyService getAstroboyService(FeatureId featureId) {
        // These five getters always throw UnsupportedOperationException, so a caller must not
        // request these features from this class.
        throw new UnsupportedOperationException("Astroboy is not served through the platform");
    }

    @Override
    public final RosieRobotService getTextToImageService(FeatureId featureId) {
        throw new UnsupportedOperationException("Text to image is not served through the platform");
    }

    @Override
    public final ProofreadService getProofreadService(FeatureId featureId) {
        throw new UnsupportedOperationException("Proofreading is not served through the platform");
    }

    @Override
    public final RewriteService getRewriteService(FeatureId featureId) {
        throw new UnsupportedOperationException("Rewriting is not served through the platform");
    }

    @Override
    public final EntityExtractionService getEntityExtractionService(FeatureId featureId) {
        throw new UnsupportedOperationException("Entity extraction is not served through the platform");
    }
}
