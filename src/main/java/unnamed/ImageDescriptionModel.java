/*
 * Runs single-image description through a large language model wrapper. The constructor fixes an
 * image token budget, and openSession turns it into a Grid and a session config with the request
 * category, then wraps a new stateful session in an ImageDescriptionSession. createSession hands
 * that open session to the caller, who must close it. runInference opens a session, reads one
 * response and closes the session whether or not the read succeeds. openSession needs modelConfig
 * to be set before it is called.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Optional;

public class ImageDescriptionModel extends LargeModelEngine {
  /**
   * Log tag that StreamingCallbackAdapter uses when a type-1 (image description) streaming
   * callback throws.
   */
  public static final LogTag logger = LogTag.l("bii");

  /**
   * Budget from getImageTokenBudget; openSession writes it into both Grid dimensions, and
   * ImageDescriptionSession uses it as the width and height of the converted bitmap, so the two
   * always agree.
   */
  public final int imageSize;

  public ImageDescriptionModel(
      EngineConfig engineConfig,
      LargeLanguageModelWrapper wrapper,
      FeatureSource inferenceLoader) {
    super(engineConfig, wrapper, inferenceLoader);
    // A featureId of 235 asks for the budget with argument 1, and every other feature asks with
    // argument 2.
    imageSize = InferenceRequestUtils.getImageTokenBudget(engineConfig.featureId == 235 ? 1 : 2);
  }

  /**
   * Returns an open session without reading a response; the request must be a MediaCollection or
   * the cast throws ClassCastException.
   */
  @Override
  public InferenceSession createSession(
      EntryProvider inferenceRequest,
      RoleHandler sessionParams,
      CompletionState inferenceOptions,
      InferenceMetricsReporter inferenceMetricsListener,
      ExecutionMode2 requestKind) {
    return openSession(
        (MediaCollection) inferenceRequest,
        sessionParams,
        inferenceOptions,
        inferenceMetricsListener,
        requestKind);
  }

  /**
   * Blocking one-shot path: opens a session, reads the response once and always closes the
   * session.
   */
  @Override
  public AccountSource runInference(
      EntryProvider inferenceRequest,
      RoleHandler sessionParams,
      CompletionState inferenceOptions,
      InferenceMetricsReporter inferenceMetricsListener,
      ExecutionMode2 requestKind)
      throws InferenceException {
    InferenceSession imageDescriptionSession =
        openSession(
            (MediaCollection) inferenceRequest,
            sessionParams,
            inferenceOptions,
            inferenceMetricsListener,
            requestKind);

    ImageDescriptionInfo recognitionResult;
    try {
      recognitionResult = ((ImageDescriptionSession) imageDescriptionSession).getResponse();
    } catch (Throwable th) {
      try {
        imageDescriptionSession.close();
      } catch (Throwable suppressed) {
        th.addSuppressed(suppressed);
      }
      throw th;
    }
    // Closed after a successful read as well, so no stateful session outlives this call.
    imageDescriptionSession.close();
    return recognitionResult;
  }

  /**
   * Builds the session config from the engine's loaded model config, sampling options and image
   * grid, and binds the result to the given request.
   */
  public InferenceSession openSession(
      MediaCollection inferenceRequest,
      RoleHandler sessionParams,
      CompletionState inferenceOptions,
      InferenceMetricsReporter inferenceMetricsListener,
      ExecutionMode2 requestKind) {
    ModelConfig loadedModelProto = this.modelConfig;
    // Precondition: the model config must be loaded first, since the prompt text is read from it.
    if (loadedModelProto == null) {
      throw new IllegalStateException("LoadedModelProto not set.");
    }

    AllowlistConfigBuilder builder =
        (AllowlistConfigBuilder) Grid.DEFAULT_INSTANCE.l();
    int imageSize = this.imageSize;
    if (!builder.b.z()) {
      builder.t();
    }
    Grid flatResolutionModel = (Grid) builder.b;
    // Each Grid value is stored with its own bit in rows (2 for layers, 1 for columns), and both
    // values are the same imageSize.
    flatResolutionModel.rows |= 2;
    flatResolutionModel.layers = imageSize;
    if (!builder.b.z()) {
      builder.t();
    }
    Grid flatResolutionModel2 = (Grid) builder.b;
    flatResolutionModel2.rows |= 1;
    flatResolutionModel2.columns = imageSize;
    Grid flatResolutionModel3 = (Grid) builder.q();

    EngineConfig engineConfig = this.request;
    String featureModelName = FeatureMapper.getFeatureModelName(engineConfig);
    String promptText = InferenceRequestUtils.extractPromptText(loadedModelProto);
    // The optional sampling settings held by the engine are passed through to createConfig
    // unchanged.
    Optional seed = this.optionalSeed;
    Optional topK = this.optionalTopK;
    Optional topP = this.optionalSampling;
    Optional decodeParams = this.optionalDecodeParams;
    int featureType = FeatureType.IMAGE_DESCRIPTION;
    Optional<Grid> gridParams = Optional.of(flatResolutionModel3);
    ComplexEventMessage config;
    // The numeric and boolean arguments are fixed for image description, and the grid is the only
    // image-specific input.
    config =
        LargeLanguageModelWrapper.createConfig(
            123L,
            1440L,
            0L,
            true,
            featureModelName,
            promptText,
            seed,
            topK,
            topP,
            gridParams,
            decodeParams,
            featureType,
            engineConfig.featureId,
            engineConfig.secondaryPath);

    ByteStringHolder sessionConfigBuilder =
        (ByteStringHolder) ComplexEventMessage.defaultInstance.m(config);
    // The request kind is written as a category on top of the shared config, so each session
    // carries its own value.
    int requestKindValue = FeatureMapper.requestKindToCategory(requestKind);
    if (!sessionConfigBuilder.b.z()) {
      sessionConfigBuilder.t();
    }
    ComplexEventMessage complexEventMessage = (ComplexEventMessage) sessionConfigBuilder.b;
    // The mapped value is stored minus one, so a mapped 3 becomes 2; a mapped 0 stops the call
    // with a NullPointerException before anything is stored.
    int category = requestKindValue - 1;
    if (requestKindValue == 0) {
      throw null;
    }
    complexEventMessage.count = category;
    complexEventMessage.presenceBits |= 0x80;
    ComplexEventMessage sessionConfigMessage = (ComplexEventMessage) sessionConfigBuilder.q();

    // The session is created with the config and the context resolved for this engine's request.
    StatefulSessionWrapper statefulSession =
        this.wrapper.createSession(
            sessionConfigMessage,
            this.context.resolve(this.request));

    // The session keeps a reference to this model to read imageSize, runtimeConfig and the
    // canned-response filter later.
    return new ImageDescriptionSession(
        this,
        inferenceRequest,
        statefulSession,
        inferenceOptions,
        inferenceMetricsListener,
        sessionParams);
  }
}
