/*
 * Runs one blocking, non-streaming inference over a list of items. runInference builds a session
 * config from the engine's loaded model settings and opens a stateful session. It then substitutes
 * the concatenated item text into the runtime prompt template, sends one request, and turns the
 * filtered response into a LabelGroup. A new session is opened on every call and closed on both
 * success and failure, so no state carries between calls. modelConfig must be set before the first
 * call.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Optional;
import java.util.stream.Collectors;

public final class BlockingTextModel extends LargeModelEngine {

  public BlockingTextModel(
      EngineConfig config, LargeLanguageModelWrapper wrapper, FeatureSource features) {
    super(config, wrapper, features);
  }

  @Override
  public final AccountSource runInference(
      EntryProvider request,
      RoleHandler inferenceOptions,
      CompletionState config,
      InferenceMetricsReporter traceContext,
      ExecutionMode2 requestKind) throws InferenceException {

    // The cast means callers must pass an ImageGroup; any other EntryProvider fails with
    // ClassCastException before any work is done.
    ImageGroup blockingTextEntryExtractor = (ImageGroup) request;
    if (modelConfig == null) {
      throw new IllegalStateException("LoadedModelProto not set.");
    }
    EngineConfig inferenceRequest = super.request;
    Optional seed = optionalSeed;
    Optional topK = optionalTopK;
    Optional sampling = optionalSampling;
    Optional numDecodeSteps = optionalDecodeParams;
    // Compared with the text and ranking engines, this call passes 2L and false as its third and
    // fourth arguments and uses feature type BLOCKING_TEXT.
    ComplexEventMessage engineConfig =
        LargeLanguageModelWrapper.createConfig(
            123L,
            1440L,
            2L,
            false,
            FeatureMapper.getFeatureModelName(inferenceRequest),
            InferenceRequestUtils.extractPromptText(modelConfig),
            seed,
            topK,
            sampling,
            Optional.empty(),
            numDecodeSteps,
            FeatureType.BLOCKING_TEXT,
            inferenceRequest.primaryPath,
            inferenceRequest.secondaryPath);
    ByteStringHolder engineConfigBuilder =
        (ByteStringHolder) ComplexEventMessage.defaultInstance.toBuilder(engineConfig);
    // The stored count is the category minus one, so category 3 is written as 2, and bit 0x80
    // marks the field as set; category 0 is rejected before anything is written.
    int category = FeatureMapper.requestKindToCategory(requestKind);
    // The builder may still wrap a shared immutable instance, so it is copied before any field is
    // assigned.
    if (!engineConfigBuilder.instance.isMutable()) {
      engineConfigBuilder.copyOnWrite();
    }
    ComplexEventMessage mutableConfig = (ComplexEventMessage) engineConfigBuilder.instance;
    int kindNumber = category - 1;
    if (category == 0) {
      throw null;
    }
    mutableConfig.count = kindNumber;
    mutableConfig.presenceBits |= 0x80;
    engineConfig = (ComplexEventMessage) engineConfigBuilder.build();
    FdMap session = this.context.resolve(inferenceRequest);
    StatefulSessionWrapper wrapper = this.wrapper.createSession(engineConfig, session);
    LabelGroup result;
    try {
      ByteStringHolder requestMessageBuilder =
          (ByteStringHolder) RecordMessage.defaultInstance.newBuilder();
      RuntimeConfig runtimeConfig;
      runtimeConfig = this.runtimeConfig;
      // Each item is flat-mapped to strings, and the pieces are joined with no separator before
      // filling the template; a template that does not fit raises IllegalFormatException inside
      // the try, so the session is still closed.
      String prompt =
          String.format(
              runtimeConfig.promptTemplate,
              blockingTextEntryExtractor.items.stream()
                  .flatMap(new StepFunction(3))
                  .collect(Collectors.joining()));
      if (!requestMessageBuilder.instance.isMutable()) {
        requestMessageBuilder.copyOnWrite();
      }
      RecordMessage message = (RecordMessage) requestMessageBuilder.instance;
      // Each assignment is paired with its presence bit; the timestamp is fixed at 500 instead of
      // coming from runtimeConfig.
      message.bitField |= 1;
      message.name = prompt;
      message.bitField |= 2;
      message.weight = runtimeConfig.temperature;
      message.bitField |= 0x10;
      message.timeout = runtimeConfig.timeout;
      message.bitField |= 4;
      message.timestamp = 500L;
      message.bitField |= 0x20;
      message.interval = runtimeConfig.interval;
      ScaledEntriesMessage nonStreamingResponse =
          wrapper.generateResponse((RecordMessage) requestMessageBuilder.build(), config);
      Schedule responseConfig = nonStreamingResponse.config;
      // Metrics come from the raw response, and the default Schedule is used when it has none;
      // canned-response filtering happens only afterwards.
      reportMetrics(
          traceContext,
          responseConfig == null ? Schedule.DEFAULT_INSTANCE : responseConfig);
      ScaledEntriesMessage finalResponse =
          filterCannedResponses(nonStreamingResponse, traceContext);
      dly entries = FeatureMapper.toTensorList(finalResponse);
      result = new LabelGroup(dly.o(entries), null);
    } catch (Throwable e) {
      try {
        wrapper.close();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    wrapper.close();
    return result;
  }
}
