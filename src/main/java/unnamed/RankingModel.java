/*
 * Ranks a list of items with a language model. Each rank call builds a RANKING session config and
 * opens a stateful session. It sends the items, one per line, inside the prompt template and
 * orders the returned entries by score from highest to lowest. buildRequest is shared with
 * lookupOptionalForSession, which only asks the wrapper for a token count and turns failures into
 * an empty Optional. rank is synchronized, so one ranking runs per instance at a time, and its
 * session is closed on every exit.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class RankingModel extends LargeModelEngine {

  private static final LogTag LOG = LogTag.forName("bjb");

  public RankingModel(EngineConfig config, LargeLanguageModelWrapper wrapper, FeatureSource features) {
    super(config, wrapper, features);
  }

  /**
   * Items are mapped to strings and joined with newlines. The template is applied only when
   * fillPrompt is true, so two items "a" and "b" become "a\nb" before formatting. Unlike the
   * blocking engine, timestamp and title are taken from the runtime config.
   */
  private static RecordMessage buildRequest(
      RuntimeConfig model, ItemsWithCount request, boolean fillPrompt) {
    ByteStringHolder builder = (ByteStringHolder) RecordMessage.defaultInstance.newBuilder();

    ProtoBuilder containerBuilder = (ProtoBuilder) Container.DEFAULT_INSTANCE.newBuilder();
    String content =
        (String)
            request.items.stream()
                .map(new StepFunction(6))
                .collect(Collectors.joining("\n"));

    if (fillPrompt) {
      content = String.format(model.promptTemplate, content);
    }
    if (!containerBuilder.instance.isMutable()) {
      containerBuilder.copyOnWrite();
    }
    Container container = (Container) containerBuilder.instance;
    // The content is sent as a single container of kind 1, not through the name field.
    container.kind = 1;
    container.value = content;
    builder.addContainer((Container) containerBuilder.build());
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    RecordMessage message = (RecordMessage) builder.instance;
    message.bitField |= 2;
    message.weight = model.temperature;
    message.bitField |= 0x10;
    message.timeout = model.timeout;
    message.bitField |= 4;
    message.timestamp = model.timestamp;
    message.bitField |= 8;
    message.title = model.title;
    message.bitField |= 0x20;
    message.interval = model.interval;
    return (RecordMessage) builder.build();
  }

  @Override
  public final Optional lookupOptionalForSession(EntryProvider request, boolean isSyncMode) {
    // isSyncMode controls whether the count covers the templated prompt or only the joined items.
    RecordMessage recordMessage = buildRequest(runtimeConfig, (ItemsWithCount) request, isSyncMode);
    try {
      int tokenCount = this.wrapper.getTokenInfo(recordMessage).count;
      return Optional.of(new StatusResult(tokenCount));

    } catch (InferenceException e) {
      // A token-info failure is logged and reported as an empty result instead of being thrown.
      LogHelper.logException(LOG.getLogger(), "Failed to get token info", '\u00e5', e);
      return Optional.empty();
    }
  }

  @Override
  public final AccountSource runInference(
      EntryProvider input,
      RoleHandler inferenceOptions,
      CompletionState config,
      InferenceMetricsReporter traceContext,
      ExecutionMode2 requestKind) throws InferenceException {
    // The cast requires an ItemsWithCount input.
    return rank((ItemsWithCount) input, config, traceContext, requestKind);
  }

  public final synchronized ItemsAndContent rank(
      ItemsWithCount request,
      CompletionState config,
      InferenceMetricsReporter traceContext,
      ExecutionMode2 requestKind) throws InferenceException {

    EngineConfig externalConfig = this.request;
    ComplexEventMessage rankingSpec =
        LargeLanguageModelWrapper.createConfig(
            123L,
            1440L,
            0L,
            true,
            FeatureMapper.getFeatureModelName(externalConfig),
            InferenceRequestUtils.extractPromptText(modelConfig),
            optionalSeed,
            optionalTopK,
            optionalSampling,
            Optional.empty(),
            optionalDecodeParams,
            FeatureType.RANKING,
            externalConfig.primaryPath,
            externalConfig.secondaryPath);

    ByteStringHolder builder =
        (ByteStringHolder) ComplexEventMessage.defaultInstance.toBuilder(rankingSpec);
    // As in the other engines, the count is the category minus one, so category 1 gives 0, and
    // category 0 is rejected.
    int category = FeatureMapper.requestKindToCategory(requestKind);
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ComplexEventMessage mutableSpec = (ComplexEventMessage) builder.instance;
    int kindNumber = category - 1;
    if (category == 0) {
      throw null;
    }
    mutableSpec.count = kindNumber;
    mutableSpec.presenceBits |= 0x80;
    rankingSpec = (ComplexEventMessage) builder.build();
    // The session uses the resource map the context resolves for this engine config.
    FdMap imageSource = this.context.resolve(externalConfig);

    StatefulSessionWrapper apply = this.wrapper.createSession(rankingSpec, imageSource);
    ItemsAndContent result;
    try {
      RuntimeConfig model = this.runtimeConfig;

      ScaledEntriesMessage response =
          apply.generateResponse(buildRequest(model, request, true), config);
      Schedule responseConfig = response.config;
      reportMetrics(
          traceContext,
          responseConfig == null ? Schedule.DEFAULT_INSTANCE : responseConfig);
      // Metrics are taken from the unfiltered response before canned-response filtering.
      response = filterCannedResponses(response, traceContext);
      String source = model.source;
      // Entries are sorted by the score ScoreExtractor(2) extracts, in descending order. They then
      // pass through a mapper, a mapper given the configured source, a filter and a final mapper
      // before being collected.
      Stream stream =
          response.entries.stream()
              .sorted(
                  Comparator.comparingDouble(new ScoreExtractor(2)).reversed())
              .map(new StepFunction(4))
              .map(new MddMapper(source, 18))
              .filter(new FilterPredicate3(1))
              .map(new StepFunction(5));
      dly ranked = (dly) stream.collect(dku.a);
      result = new ItemsAndContent(ranked, null);

    } catch (Throwable e) {
      try {
        apply.close();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    apply.close();
    return result;
  }
}
