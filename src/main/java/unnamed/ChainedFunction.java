package unnamed;


import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Function whose behaviour is selected by {@code kind}. */
public final class ChainedFunction
    implements Function {

  /**
   * Kind 0 expects owner SafetyFeature, target AppHolder and argument BoolFlag. Kind 1 expects
   * argument ValueHolder, owner ExecutorHolder3 and target TaskEnqueuer. Any other kind expects
   * target SafetyFeature, argument SegmentPolicy and owner TokenSource. A constructor paired with
   * the wrong kind fails at apply's casts.
   */
  private final int kind;

  public final Object target;

  public final Object argument;

  public final Object owner;

  public ChainedFunction(
      SafetyFeature safetyClassifier,
      EntryProvider request,
      AccountSource modelOutputs,
      int i) {
    this.kind = i;
    this.target = safetyClassifier;
    this.argument = request;
    this.owner = modelOutputs;
  }

  @Override
  public final Function andThen(Function after) {
    int kind = this.kind;
    if (kind != 0) {
      if (kind != 1) {
        return Function.super.andThen(after);
      }
      return Function.super.andThen(after);
    }
    return Function.super.andThen(after);
  }

  @Override
  public final Object apply(Object entry) {
    int kind = this.kind;
    if (kind != 0) {
      boolean noMaxTokens = true;
      if (kind != 1) {
        // Runs the configured safety classifiers over the policy's tokens.
        PipelineConfig response = (PipelineConfig) entry;
        Object argument = this.argument;
        Object owner = this.owner;
        SegmentPolicy policy = (SegmentPolicy) argument;
        TokenSource tokenSource = (TokenSource) owner;
        int maxTokens = policy.getMaxTokens();
        Object target;
        Object feature = target = this.target;
        SafetyFeature safetyClassifier = (SafetyFeature) target;
        ModelManager moiraiClient = safetyClassifier.moiraiClient;
        // The first argument is true only when the policy reports zero max tokens.
        SafetyFeature.warnIfSafetyFilterIgnored(
            maxTokens != 0 ? false : noMaxTokens, moiraiClient.getConfig().forceSafetyChecks);
        // Returns NONE_FUTURE without classifying when the response is finished, the policy is
        // exempt or the policy is streaming.
        if (!response.enabled && !safetyClassifier.shouldBypassSafety(policy) && !policy.isStreaming()) {
          List list = new ArrayList<>();
          FourStringMessage spec = safetyClassifier.safetyRoles;
          // Bit 2 adds the primary classifier and bit 8 adds the secondary. With neither bit set,
          // buildBatch receives an empty list.
          if ((spec.number & 2) != 0) {
            list.add(
                FutureChain.chain(
                    safetyClassifier.roleFuture(spec.detail),
                    new AsyncStep(
                        feature, (Object) tokenSource, (Object) response, 2, (byte[]) null),
                    ((ModelExecutors) moiraiClient).executorHandle));
          }
          if ((spec.number & 8) != 0) {
            ListenableFuture secondaryResult = safetyClassifier.roleFuture(spec.extra);
            if (response.options == null) {
              Options defaultOptions = Options.DEFAULT_INSTANCE;
            }
            list.add(safetyClassifier.classifyTokens(tokenSource.getLeadingTokens(), secondaryResult));
          }
          return moiraiClient.buildBatch(list);
        }
        return SafetyFeature.NONE_FUTURE;
      }
      // Kind 1 enqueues the text with a supplier built from the value holder and executors.
      String text = (String) entry;
      int defaultValue = ConstantsHolder.DEFAULT_VALUE;
      EnqueueCallback callback = new EnqueueCallback(0);
      Object owner = this.owner;
      Object argument = this.argument;
      Settings settings = Settings.DEFAULT;
      AicDataReleaseSupplier supplier =
          new AicDataReleaseSupplier(
              text, (ValueHolder) argument, (ExecutorHolder3) owner, /* auxId= */ 0);
      return ((TaskEnqueuer) this.target).enqueue(text, callback, settings, supplier);
    }
    // Kind 0 downloads the text with the client's current rewrite options.
    ModelManager moiraiClient = ((SafetyFeature) this.owner).moiraiClient;
    String text = (String) entry;
    Object argument = this.argument;
    Object target = this.target;
    StreamingSegmenterConfig options = moiraiClient.getRewriteOptions();
    return moiraiClient.downloadWithTimeout(
        (AppHolder) target, text, options, (BoolFlag) argument);
  }

  public final Function compose(Function before) {
    int kind = this.kind;
    if (kind != 0) {
      if (kind != 1) {
        return Function.super.compose(before);
      }
      return Function.super.compose(before);
    }
    return Function.super.compose(before);
  }

  /**
   * For kind 0. The SafetyFeature is stored as owner here, not as target.
   */
  public ChainedFunction(
      SafetyFeature safetyClassifier,
      AppHolder taskLauncher,
      BoolFlag hateSpeechText,
      int i) {
    this.kind = i;
    this.owner = safetyClassifier;
    this.target = taskLauncher;
    this.argument = hateSpeechText;
  }

  /**
   * For kind 1.
   */
  public ChainedFunction(
      ValueHolder valueHolder,
      ExecutorHolder3 combinedExecutors,
      TaskEnqueuer taskScheduler,
      int i) {
    this.kind = i;
    this.argument = valueHolder;
    this.owner = combinedExecutors;
    this.target = taskScheduler;
  }
}
