/*
 * Serves text-generation requests described by AccountInfo. openSession builds a TEXT session
 * config from the loaded model settings, opens a stateful session and wraps it in a
 * StreamingInferenceSession. createSession hands that session to callers who drive it themselves,
 * while runInference goes through generateSync, which gets one response and closes the session.
 * formatPrompt, called by the session, fills the runtime prompt template and first decrypts it
 * when the config marks it encrypted.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Optional;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.IllegalFormatException;

public class TextInferenceModel extends LargeModelEngine {

  public static final LogTag LOG = LogTag.forName("biz");

  public TextInferenceModel(
      EngineConfig config, LargeLanguageModelWrapper wrapper, FeatureSource features) {
    super(config, wrapper, features);
  }

  @Override
  protected final TaskStateChangeCallback createMetadata(EntryProvider request) {
    // Returns the request's task callback, which can be null.
    return ((AccountInfo) request).callback;
  }

  @Override
  public final InferenceSession createSession(
      EntryProvider input,
      RoleHandler inferenceOptions,
      CompletionState config,
      InferenceMetricsReporter traceContext,
      ExecutionMode2 requestKind) {

    return openSession((AccountInfo) input, inferenceOptions, config, traceContext, requestKind);
  }

  @Override
  public final AccountSource runInference(
      EntryProvider input,
      RoleHandler inferenceOptions,
      CompletionState config,
      InferenceMetricsReporter traceContext,
      ExecutionMode2 requestKind)
      throws InferenceException {

    return generateSync(
        (AccountInfo) input,
        inferenceOptions,
        config,
        traceContext,
        requestKind);
  }

  /**
   * Synchronized, so only one blocking generation runs per instance at a time; openSession itself
   * is not synchronized, so createSession callers are not serialized.
   */
  public final synchronized TagGroup generateSync(
      AccountInfo input,
      RoleHandler inferenceOptions,
      CompletionState config,
      InferenceMetricsReporter traceContext,
      ExecutionMode2 requestKind)
      throws InferenceException {

    InferenceSession session = openSession(input, inferenceOptions, config, traceContext, requestKind);
    TagGroup result;
    try {
      // The cast holds because openSession only ever returns a StreamingInferenceSession.
      result = ((StreamingInferenceSession) session).getResponse();
    } catch (Throwable th) {
      try {
        session.close();
      } catch (Throwable th2) {
        th.addSuppressed(th2);
      }
      throw th;
    }
    session.close();
    return result;
  }

  public final InferenceSession openSession(
      AccountInfo input,
      RoleHandler inferenceOptions,
      CompletionState config,
      InferenceMetricsReporter traceContext,
      ExecutionMode2 requestKind) {

    if (modelConfig == null) {
      throw new IllegalStateException("LoadedModelProto not set.");
    }
    EngineConfig externalConfig = this.request;
    Optional seed = optionalSeed;
    Optional topK = optionalTopK;
    Optional sampling = optionalSampling;
    Optional numDecodeSteps = optionalDecodeParams;
    ComplexEventMessage engineConfig =
        LargeLanguageModelWrapper.createConfig(
            123L,
            1440L,
            0L,
            true,
            FeatureMapper.getFeatureModelName(externalConfig),
            InferenceRequestUtils.extractPromptText(modelConfig),
            seed,
            topK,
            sampling,
            Optional.empty(),
            numDecodeSteps,
            FeatureType.TEXT,
            externalConfig.primaryPath,
            externalConfig.secondaryPath);

    ByteStringHolder builder =
        (ByteStringHolder) ComplexEventMessage.defaultInstance.toBuilder(engineConfig);
    // The count is the category minus one, so category 2 gives 1, and bit 0x80 marks it as set;
    // category 0 is rejected.
    int category = FeatureMapper.requestKindToCategory(requestKind);
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ComplexEventMessage mutableConfig = (ComplexEventMessage) builder.instance;
    int kindNumber = category - 1;
    if (category == 0) {
      throw null;
    }
    mutableConfig.count = kindNumber;
    mutableConfig.presenceBits |= 0x80;

    engineConfig = (ComplexEventMessage) builder.build();

    // The session is not closed here; the returned StreamingInferenceSession takes it over and
    // releases it in close.
    StatefulSessionWrapper session =
        wrapper.createSession(
            engineConfig,
            this.context.resolve(externalConfig));

    return new StreamingInferenceSession(this, input, session, config, traceContext, inferenceOptions);
  }

  /**
   * Returns the formatted prompt for the given request.
   *
   * @throws InferenceException if the decryption is failed or prompts don't match prompt template.
   */
  public final String formatPrompt(AccountInfo input) throws InferenceException {
    RuntimeConfig model = this.runtimeConfig;
    String templatedPrompt = model.promptTemplate;
    // A decryption failure is logged and surfaces as status 2.
    if (model.encrypted) {
      try {
        templatedPrompt = CryptoUtils.decryptData(templatedPrompt);
      } catch (GeneralSecurityException e) {
        LogHelper.logWarning(
            LOG.getLogger(), "Failed to decrypt prompt from parameter", '\u00e4');
        throw new InferenceException(2, e);
      }
    }
    try {
      dly args = input.args;
      // With no extra args, the template receives exactly label and then name, even when either is
      // blank.
      if (args == null) {
        return String.format(templatedPrompt, input.label, input.name);
      }
      ArrayList arrayList = new ArrayList();
      String label = input.label;
      // With args, label and name are kept only when fpq.cW returns false for them. For example,
      // label "L", name "N" and args [x, y] format with "L", "N", "x", "y".
      if (!fpq.cW(label)) {
        arrayList.add(label);
      }
      String name = input.name;
      if (!fpq.cW(name)) {
        arrayList.add(name);
      }
      arrayList.addAll(args);
      return String.format(templatedPrompt, arrayList.toArray());
    } catch (IllegalFormatException e2) {
      LogHelper.logWarning(
          LOG.getLogger(), "The prompt values don't match the prompt template", '\u00e3');
      throw new InferenceException(2, e2);
    }
  }
}
