/*
 * Smart reply engine over a large language model wrapper. Request messages are joined into one
 * prompt, optionally through the runtime template, and run in a fresh stateful session. Each
 * response is split on '*' into candidate replies. The candidates are filtered by score threshold,
 * sorted in descending order and filtered again with a shared seen-set, and the count dropped at
 * each step is recorded. The token count lookups reuse the same prompt building but skip
 * generation.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Comparator;
import java.util.Optional;

import java.util.HashSet;
import java.util.List;

public final class TextModelSession extends LargeModelEngine {
  /**
   * Score threshold used by runInference, taken from the runtime config when present there,
   * otherwise from the constructor.
   */
  private final TextFilterSettings filterSettings;

  public TextModelSession(
      EngineConfig request,
      LargeLanguageModelWrapper wrapper,
      TextFilterSettings filterSettings,
      FeatureSource listener) {
    super(request, wrapper, listener);
    // A score threshold set in the runtime config replaces the given filter settings.
    if ((runtimeConfig.bitField & 0x200000) != 0) {
      this.filterSettings = new TextFilterSettings(runtimeConfig.scoreThreshold);
    } else {
      this.filterSettings = filterSettings;
    }
  }

  /**
   * Messages are joined with no separator, so ["Hi", "How are you?"] becomes "HiHow are you?".
   * With useTemplate set, that string is the single format argument of the runtime template. The
   * record also copies weight, timestamp, title and interval with bits 2, 4, 8 and 32.
   */
  private RecordMessage buildRequestProto(SmartReplyRequest request, boolean useTemplate) {
    StringBuilder promptBuilder = new StringBuilder();
    List<String> requestTexts = request.messages;
    int requestTextCount = requestTexts.size();
    for (int i = 0; i < requestTextCount; i++) {
      promptBuilder.append(requestTexts.get(i));
    }

    String requestText;
    if (useTemplate) {
      requestText = String.format(runtimeConfig.promptTemplate, promptBuilder);
    } else {
      requestText = promptBuilder.toString();
    }

    ByteStringHolder protoBuilder = (ByteStringHolder) RecordMessage.defaultInstance.l();
    AllowlistConfigBuilder containerBuilder =
        (AllowlistConfigBuilder) Container.DEFAULT_INSTANCE.l();
    if (!containerBuilder.b.z()) {
      containerBuilder.t();
    }
    Container container = (Container) containerBuilder.b;
    requestText.getClass();
    container.kind = 1;
    container.value = requestText;
    protoBuilder.addPart((Container) containerBuilder.q());

    RuntimeConfig config = runtimeConfig;
    float weight = config.weight;
    if (!protoBuilder.b.z()) {
      protoBuilder.t();
    }
    RecordMessage message = (RecordMessage) protoBuilder.b;
    message.bitField |= 2;
    message.weight = weight;

    long timestamp = config.timestamp;
    if (!protoBuilder.b.z()) {
      protoBuilder.t();
    }
    RecordMessage message1 = (RecordMessage) protoBuilder.b;
    message1.bitField |= 4;
    message1.timestamp = timestamp;

    String title = config.title;
    if (!protoBuilder.b.z()) {
      protoBuilder.t();
    }
    RecordMessage message2 = (RecordMessage) protoBuilder.b;
    // A null title fails here with a NullPointerException rather than producing a record without
    // one.
    title.getClass();
    message2.bitField |= 8;
    message2.title = title;

    long timeout = config.interval;
    if (!protoBuilder.b.z()) {
      protoBuilder.t();
    }
    RecordMessage message3 = (RecordMessage) protoBuilder.b;
    message3.bitField |= 32;
    message3.interval = timeout;

    return (RecordMessage) protoBuilder.q();
  }

  @Override
  public Optional lookupOptional(String inputText) {
    ByteStringHolder protoBuilder = (ByteStringHolder) RecordMessage.defaultInstance.l();
    AllowlistConfigBuilder containerBuilder =
        (AllowlistConfigBuilder) Container.DEFAULT_INSTANCE.l();
    if (!containerBuilder.b.z()) {
      containerBuilder.t();
    }
    Container container = (Container) containerBuilder.b;
    inputText.getClass();
    container.kind = 1;
    container.value = inputText;
    protoBuilder.addPart((Container) containerBuilder.q());
    RecordMessage request = (RecordMessage) protoBuilder.q();

    try {
      CountMessage tokenInfo = wrapper.getTokenInfo(request);
      return Optional.of(tokenInfo.count);
    } catch (InferenceException ignored) {
      return Optional.empty();
    }
  }

  @Override
  public Optional lookupOptionalForSession(EntryProvider request, boolean useTemplate) {
    SmartReplyRequest smartRequest = (SmartReplyRequest) request;

    RecordMessage requestProto = buildRequestProto(smartRequest, useTemplate);

    try {
      CountMessage tokenInfo = wrapper.getTokenInfo(requestProto);
      return Optional.of(new StatusResult(tokenInfo.count));
    } catch (InferenceException ignored) {
      return Optional.empty();
    }
  }

  @Override
  public AccountSource runInference(
      EntryProvider request,
      RoleHandler resumeState,
      CompletionState options,
      InferenceMetricsReporter listener,
      ExecutionMode2 requestKind) throws InferenceException {
    SmartReplyRequest smartReplyRequest = (SmartReplyRequest) request;
    EngineConfig requestConfig = this.request;

    // Unlike image description, no grid is passed and the fixed arguments differ.
    ComplexEventMessage config =
        LargeLanguageModelWrapper.createConfig(
            123L,
            256L,
            1L,
            false,
            FeatureMapper.getFeatureModelName(requestConfig),
            InferenceRequestUtils.extractPromptText(modelConfig),
            optionalSeed,
            optionalTopK,
            optionalSampling,
            Optional.empty(),
            optionalDecodeParams,
            FeatureType.SMART_REPLY,
            requestConfig.featureId,
            requestConfig.secondaryPath);

    ByteStringHolder configBuilder =
        (ByteStringHolder) ComplexEventMessage.defaultInstance.m(config);
    int requestKindValue = FeatureMapper.requestKindToCategory(requestKind);
    if (!configBuilder.b.z()) {
      configBuilder.t();
    }
    ComplexEventMessage configMessage = (ComplexEventMessage) configBuilder.b;
    // As with image sessions, the category is stored minus one, and a mapped 0 throws a
    // NullPointerException.
    int category = requestKindValue - 1;
    if (requestKindValue == 0) {
      throw null;
    }
    configMessage.count = category;
    configMessage.presenceBits |= 0x80;
    ComplexEventMessage sessionConfig = (ComplexEventMessage) configBuilder.q();

    StatefulSessionWrapper statefulSession =
        wrapper.createSession(sessionConfig, context.resolve(requestConfig));

    SmartReplyResult smartReplyResult;
    // Everything after session creation runs inside a try block, so the session is closed on
    // failure too.
    try {
      RecordMessage requestProto = buildRequestProto(smartReplyRequest, true);
      ScaledEntriesMessage response = statefulSession.generateResponse(requestProto, options);
      Schedule schedule = response.config;
      if (schedule == null) {
        schedule = Schedule.DEFAULT_INSTANCE;
      }
      reportMetrics(listener, schedule);
      ScaledEntriesMessage filteredResponse = filterCannedResponses(response, listener);

      // Each response may hold several replies separated by '*'.
      ListAccumulator oldResult = new ListAccumulator();
      for (Score entry : (Iterable<Score>) filteredResponse.entries) {
        float score = (float) entry.value;
        // The -1 limit keeps trailing empty pieces, which the loop below drops; for example
        // "Yes*No*" yields "Yes" and "No", each carrying the entry's score.
        String[] splits = entry.name.split("\\*", -1);
        for (String s : splits) {
          if (!s.isEmpty()) {
            oldResult.g(new Extra(s, 0, score));
          }
        }
      }

      TextFilterSettings settings = filterSettings;
      ImmutableList filteredList = oldResult.f();
      float scoreThreshold = settings.scoreThreshold;
      ImmutableList scoreFilteredList =
          (ImmutableList) filteredList.stream()
              .filter(new ScoreThresholdFilter(scoreThreshold))
              .collect(Collectors2.a);

      // Number of candidates below the threshold, for example 5 split replies with 3 kept records
      // 2.
      int filteredOut = filteredList.size() - scoreFilteredList.size();
      listener.recordLatency(InferenceMetric.NUM_SUFFIX_SCORE_FILTERED, filteredOut);
      // The seen-set is new for each call, so the second filter only looks at candidates from this
      // response.
      HashSet seen = new HashSet();
      ImmutableList result =
          (ImmutableList) scoreFilteredList.stream()
              .sorted(Comparator.comparing(new MultiFunction(20)).reversed())
              .filter(new FilterPredicate2(seen, 4))
              .collect(Collectors2.a);

      // Number of candidates removed by the second filter, recorded as NUM_POST_DEDUPED.
      int dedupedOut = scoreFilteredList.size() - result.size();
      listener.recordLatency(InferenceMetric.NUM_POST_DEDUPED, dedupedOut);
      smartReplyResult = new SmartReplyResult(result, null);
    } catch (Throwable e) {
      // Closing on failure keeps the original error and attaches any close error as suppressed.
      try {
        statefulSession.close();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    statefulSession.close();
    return smartReplyResult;
  }
}
