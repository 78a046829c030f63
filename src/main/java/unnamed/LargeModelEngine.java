/*
 * Base engine that runs a large language model wrapper. At construction it resolves model and
 * runtime settings from an engine config. It checks candidate responses against a canned-text
 * allowlist, reports result metrics and owns the wrapper until unload closes it. The static
 * compareModelConfigs decides whether two model configs use the same model files and returns 1 for
 * a match, so that a pooled engine's wrapper can be reused. Sessions are StreamingSession objects
 * bound to this engine.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

import java.time.Duration;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collector;
import java.util.stream.IntStream;

import lombok.SneakyThrows;

/** Engine backed by a large language model wrapper. */
public abstract class LargeModelEngine extends Engine {
  public static final LogTag LOGGER = LogTag.of("bbh");

  /**
   * Never null, because the constructor falls back to the default instance when the request has no
   * model config.
   */
  public final ModelConfig modelConfig;

  public final RuntimeConfig runtimeConfig;

  /**
   * Owned by this engine: unload closes it, and getWrapper checks the loaded state before
   * returning it.
   */
  public final LargeLanguageModelWrapper wrapper;
  /**
   * Each optional is present only when its presence bit is set in the runtime config, so an unset
   * field stays empty instead of carrying a default value.
   */
  protected final Optional<Long> optionalSeed;
  protected final Optional<String> optionalTopK;
  protected final Optional<DecodingOptions> optionalSampling;
  protected final Optional<DecodeParams> optionalDecodeParams;

  public final EngineConfig request;
  public final FeatureSource context;

  /**
   * Starts true; only unload clears it, and nothing sets it back.
   */
  private boolean loaded = true;

  protected LargeModelEngine(
      EngineConfig request, LargeLanguageModelWrapper wrapper, FeatureSource context) {
    this.modelConfig =
        request.modelConfig == null ? ModelConfig.DEFAULT_INSTANCE : request.modelConfig;
    this.runtimeConfig = request.runtimeConfig == null
        ? RuntimeConfig.DEFAULT_INSTANCE
        : request.runtimeConfig;
    this.wrapper = wrapper;
    this.optionalSeed = (this.runtimeConfig.presenceBits & 0x200) != 0 ? Optional.of(this.runtimeConfig.seed) : Optional.empty();
    this.optionalTopK = (this.runtimeConfig.presenceBits & 0x100000) != 0 ? Optional.of(this.runtimeConfig.topK) : Optional.empty();
    // When the sampling bit is set but the message field is null, the optional holds the default
    // instance rather than being empty.
    this.optionalSampling = (this.runtimeConfig.presenceBits & 0x2000) != 0
        ? Optional.of(this.runtimeConfig.samplingParams == null ? DecodingOptions.DEFAULT_INSTANCE : this.runtimeConfig.samplingParams)
        : Optional.empty();
    this.optionalDecodeParams = (this.runtimeConfig.presenceBits & 0x20000) != 0
        ? Optional.of(this.runtimeConfig.decodeParams == null ? DecodeParams.DEFAULT_INSTANCE : this.runtimeConfig.decodeParams)
        : Optional.empty();
    this.request = request;
    this.context = context;
  }

  /** Records the metrics that are present in the result. */
  public static void reportMetrics(InferenceMetricsReporter reporter, Schedule result) {
    // Each presence bit guards one metric, so a field the result never set is not reported as
    // zero.
    if ((result.presenceBits & 1) != 0) {
      reporter.recordLatency(InferenceMetric.NUM_DECODE_STEPS, result.numDecodeSteps);
    }

    if ((result.presenceBits & 0x10) != 0) {
      reporter.recordLatency(InferenceMetric.NUM_INPUT_TOKENS, result.numInputTokens);
    }

    if ((result.presenceBits & 0x20) != 0) {
      reporter.recordLatency(InferenceMetric.NUM_OUTPUT_TOKENS, result.numOutputTokens);
    }

    if ((result.presenceBits & 2) != 0) {
      // Durations are converted from seconds plus nanos to whole milliseconds, truncating: 1
      // second and 500000999 nanos report 1500.
      DurationProto latency =
          result.decodeLatency == null ? DurationProto.DEFAULT_INSTANCE : result.decodeLatency;
      reporter.recordLatency(
          InferenceMetric.MODEL_INFERENCE_LATENCY_MILLIS,
          Duration.ofSeconds(latency.seconds, latency.nanos).toMillis());
    }

    if ((result.presenceBits & 4) != 0) {
      DurationProto latency =
          result.inputEncodingLatency == null
              ? DurationProto.DEFAULT_INSTANCE
              : result.inputEncodingLatency;
      reporter.recordLatency(
          InferenceMetric.INPUT_ENCODING_LATENCY_MILLIS,
          Duration.ofSeconds(latency.seconds, latency.nanos).toMillis());
    }

    if ((result.presenceBits & 8) != 0) {
      DurationProto latency =
          result.outputLatency == null ? DurationProto.DEFAULT_INSTANCE : result.outputLatency;
      reporter.recordLatency(
          InferenceMetric.OVERALL_OUTPUT_LATENCY_MILLIS,
          Duration.ofSeconds(latency.seconds, latency.nanos).toMillis());
    }

    if ((result.presenceBits & 0x40) != 0) {
      SerializableMessage statistics = result.speculativeDecodeStatistics;
      // The statistics are recorded in their serialized form.
      reporter.recordBytes(
          InferenceMetric.SPECULATIVE_DECODE_STATISTICS,
          (statistics == null ? SpeculativeDecodeStatistics.DEFAULT_INSTANCE : statistics)
              .toByteArray());
    }
  }

  /** Returns 1 when both configs point at the same model files, 2 otherwise. */
  public static int compareModelConfigs(ModelConfig config1, ModelConfig config2) {
    // A missing config never matches, and the same instance always matches without any field
    // comparison.
    if (config1 == null || config2 == null) {
      return 2;
    } else if (config1 == config2) {
      return 1;
    } else if ((config1.presenceBits & 0x200) != 0 && (config2.presenceBits & 0x200) != 0) {
      if (orDefault(config1.customized).family.equals(orDefault(config2.customized).family)
          && lastPathSegment(orDefault(config1.customized).path)
              .equals(lastPathSegment(orDefault(config2.customized).path))) {
        return 1;
      }
      return 2;
    }
    // Otherwise all eight resource paths must be equal, and an unset resource counts as the
    // default instance, so two configs that both lack an adapter still match on it.
    if (orDefault(config1.baseModel).path.equals(orDefault(config2.baseModel).path)
        && orDefault(config1.tokenizer).path.equals(orDefault(config2.tokenizer).path)
        && orDefault(config1.draftModel).path.equals(orDefault(config2.draftModel).path)
        && orDefault(config1.adapter).path.equals(orDefault(config2.adapter).path)
        && orDefault(config1.encoder).path.equals(orDefault(config2.encoder).path)
        && orDefault(config1.decoder).path.equals(orDefault(config2.decoder).path)
        && orDefault(config1.auxiliary).path.equals(orDefault(config2.auxiliary).path)
        && orDefault(config1.customized).path.equals(orDefault(config2.customized).path)) {
      return 1;
    }
    return 2;
  }

  private static BaseModel orDefault(BaseModel resource) {
    return resource == null ? BaseModel.DEFAULT_INSTANCE : resource;
  }

  private static String lastPathSegment(String path) {
    return (String) Utils.getLast(TextSplitter.on("/").split(path));
  }

  /**
   * The default returns null; subclasses may override it.
   */
  protected TaskStateChangeCallback createMetadata(EntryProvider context) {
    return null;
  }

  /** Returns an inference session based on the input. */
  @Override
  public InferenceSession createSession(
      EntryProvider context,
      RoleHandler roleHandler,
      CompletionState future,
      InferenceMetricsReporter reporter,
      ExecutionMode2 mode) {
    // Records the configured sample count once for each session created.
    reporter.recordLatency(InferenceMetric.NUM_SAMPLES, this.runtimeConfig.numSamples);
    return new StreamingSession(this, context, roleHandler, future, reporter, mode);
  }

  /**
   * Rejects or trims candidate responses that match allowlisted canned texts; SneakyThrows lets
   * the checked InferenceException escape without a throws clause.
   */
  @SneakyThrows
  public final ScaledEntriesMessage filterCannedResponses(ScaledEntriesMessage candidates, InferenceMetricsReporter reporter) {
    RuntimeConfig runtimeConfig = this.runtimeConfig;
    // There is nothing to check when there are no candidates or the allowlist is off or empty, and
    // this early return also keeps the ratio below from dividing by zero.
    if (candidates.entries.size() == 0 || !runtimeConfig.allowlistEnabled || runtimeConfig.allowlist.size() == 0) {
      return candidates;
    }
    EventTypePair safetyCheck = InferenceMetricsReporter.RESPONSE_SAFETY_CHECK;
    reporter.onEventEnd(safetyCheck);
    Collector toList = FrozenListCollectors.TO_LIST;
    FrozenList cannedTexts =
        (FrozenList)
            runtimeConfig.allowlist.stream()
                .map(new MappingFunction(7))
                .collect(toList);

    // Each candidate is turned into a scored entry against the canned texts, and the entries are
    // then sorted by score from highest to lowest.
    CaseFilter getScoreIfCanned = new CaseFilter(cannedTexts, 0);
    FrozenList scores =
        (FrozenList)
            candidates.entries.stream()
                .map(new CapturingFunction(getScoreIfCanned, 1))
                .collect(toList);
    // Rank each response by their score.
    FrozenList ranked =
        FrozenList.sortedCopyOf(
            Comparator.comparingDouble(new ScoreExtractor(1)).reversed(), scores);
    // Counts the scored entries that match StatelessPredicate(0), the canned ones; for example, 2
    // canned among 8 candidates gives a ratio of 0.25.
    long cannedCount = scores.stream().filter(new StatelessPredicate(0)).count();
    float cannedRatio = cannedCount / (float) candidates.entries.size();
    reporter.recordLatency(InferenceMetric.CANNED_RESPONSES_RATIO, cannedRatio);
    // Position of the first ranked entry that the predicate accepts, or -1 when none does.
    int topCannedTextIndex = IntStream.range(0, ranked.size())
        .filter(new RankedIndexPredicate(ranked))
        .findFirst()
        .orElse(-1);
    reporter.recordLatency(InferenceMetric.TOP_CANNED_RESPONSE_INDEX, topCannedTextIndex);
    reporter.onEventStart(safetyCheck);
    // Fails with code 15 when any of the first maxCannedResponsesInTopK ranked entries is canned;
    // a limit of 0 checks none.
    if (ranked.stream()
        .limit(runtimeConfig.maxCannedResponsesInTopK)
        .anyMatch(new StatelessPredicate(0))) {
      throw new InferenceException(
          15,
          "Canned text found in topk results in Response.");
    } else if (cannedRatio >= runtimeConfig.maxCannedResponseRatio) {
      // The ratio check uses >=, so with a maximum of 0.25 the example of 2 canned in 8 fails.
      throw new InferenceException(
          15,
          "Too many responses as a percentage contain canned text.");
    } else if (cannedCount > 0L) {
        // Rebuild the entries without the canned responses.
        ProtoBuilder copy = (ProtoBuilder) candidates.dynamicMethod(5, null);
        // The copy is a builder of the same message type filled from the candidates, and its
        // entries are then replaced by the scored entries that pass StatelessPredicate(2), mapped
        // back to entries.
        copy.mergeFrom(candidates);
        ScaledEntriesBuilder builder = (ScaledEntriesBuilder) copy;
        // The builder's message must be mutable before its entries field is assigned directly.
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        ((ScaledEntriesMessage) builder.instance).entries = ProtoLists.EMPTY;
        builder.addAllEntries(
            (Iterable)
                scores.stream()
                    .filter(new StatelessPredicate(2))
                    .map(new MappingFunction(8))
                    .collect(toList));
        return (ScaledEntriesMessage) builder.build();
    }
    // Reached only when no candidate counts as canned, so the input is returned unchanged.
    return candidates;
  }

  @Override
  public final ModelConfig getConfig() {
    return modelConfig;
  }

  @Override
  public Optional<String> lookupOptional(String field) {
    // No lookup keys are supported by default; subclasses may override this method.
    return Optional.empty();
  }

  @Override
  public Optional<String> lookupOptionalForSession(
      EntryProvider context, boolean systemPromptSupported) {
    return Optional.empty();
  }

  @Override
  public void applyHint(NumberPayload hint) throws InferenceException {
    // Hints always fail with code 16 unless a subclass overrides this method.
    throw new InferenceException(16, "hint is not supported by engine");
  }

  @Override
  public final void unload() {
    // The wrapper is closed before the engine is marked unloaded, so a close that throws leaves
    // loaded true.
    this.wrapper.close();
    this.loaded = false;
    LogHelper.log(LOGGER.tag(), "Model is unloaded.", '\u0014');
  }

  @Override
  public final boolean isLoaded() {
    // After unload, each read of the state logs a message, and that includes every call to
    // getWrapper.
    if (!this.loaded) {
      LogHelper.log(LOGGER.tag(), "Model is not loaded when asked.", '\u0013');
    }
    return this.loaded;
  }

  @Override
  protected final LargeLanguageModelWrapper getWrapper() {
    // Runs the state check on isLoaded, which is false after unload, before handing out the
    // wrapper.
    Utils.checkState(this.isLoaded());
    return this.wrapper;
  }

}
