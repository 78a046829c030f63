/*
 * Role handler for streaming text segmentation that also answers direct classifyText calls. The
 * constructor checks the feature type, resolves a classify future and a token future by name, and
 * builds a RewriteEngine over a SegmenterStep in badge mode (segmenter 1) fed by the token future
 * and the given buffer settings. prepare chains dispatcher kind 4 on the classify future,
 * classifyText chains kind 5 on the token future, execute always returns the none future and
 * finish runs the streamer's mode-based rewrite.
 */
package unnamed;

public final class StreamingTextSegmenter implements RoleHandler, Segmenter {

  public final ModelManager context;
  private final ListenableFuture classifyResult;
  private final ListenableFuture tokenResult;
  private final RewriteEngine streamer;

  public StreamingTextSegmenter(
      ModelManager context, int bufferCapacity, int flushThresholdMs, EngineConfig entry) {
    // if the featuretype is not streamingTextSegmenter crash immediately
    int featureType = FeatureType.forNumber(entry.featureType);
    // A feature type number of zero is treated as UNSPECIFIED, so an unset type fails the check.
    FutureCombiner.checkState(
        (featureType == 0 ? FeatureType.UNSPECIFIED : featureType)
            == FeatureType.STREAMING_TEXT_SEGMENTER);
    this.context = context;
    classifyResult =
        context.fetchByName(
            context.formatKey(
                1, entry, 1));
    tokenResult =
        context.fetchByName(
            context.formatKey(
                2, entry, 1));

    // The segmenter config comes from the same model manager call that getConfig makes, so both
    // report the same settings.
    this.streamer =
        new RewriteEngine(
            new SegmenterStep(
                context.getConfig().getPixelAiStreamingTextSegmenterConfig(),
                context.getConfig().isCustomProtectionEnabled,
                /* segmenter= */ 1,
                null),
            context,
            this.tokenResult,
            bufferCapacity,
            flushThresholdMs,
            ((ModelExecutors) context).executorHandle);
  }

  @Override
  public ListenableFuture prepare(EntryProvider request) {
    ChatSession input = (ChatSession) request;
    ModelManager container = this.context;
    MessageUtils.checkSafetyFilter(
        container.getConfig().forceSafetyChecks, input.mode == 0);
    // A mode of 0 with forced checks off returns the none future at once, without waiting on the
    // classify future.
    return !isEnabled(input)
      ? MessageUtils.noneFuture
      : FutureChain.chain(
              this.classifyResult,
              new TaskDispatcher2(
                        this,
                        input,
                        /* handlerKind= */ 4,
                        null),
              ((ModelExecutors) container).executorHandle);
  }

  @Override
  public ListenableFuture execute(EntryProvider request, AccountSource body) {
    ChatSession input = (ChatSession) request;
    MediaGroup results = (MediaGroup) body;
    return MessageUtils.noneFuture;
  }

  @Override
  public ListenableFuture finish(EntryProvider request, AccountSource body) {
    ChatSession input = (ChatSession) request;
    MediaGroup results = (MediaGroup) body;
    // When disabled the results pass through unchanged inside an already completed future.
    if (!isEnabled(input)) {
      return MddUtil.immediateFuture(results);
    }
    return streamer.rewriteByMode(input, results);
  }

  @Override
  public StreamingSegmenterConfig getConfig() {
    return context.getConfig().getPixelAiStreamingTextSegmenterConfig();
  }

  @Override
  public ListenableFuture classifyText(String text) {
    // Handler kind 5 receives the raw text and waits on the token future, not the classify future
    // used by prepare.
    TaskDispatcher2 dispatcher = new TaskDispatcher2(this, text, /* handlerKind= */ 5);
    ExecutorHandle executor = ((ModelExecutors) this.context).executorHandle;
    return FutureChain.chain(this.tokenResult, dispatcher, executor);
  }

  boolean isEnabled(ChatSession request) {
    // Example: mode 0 with forced checks off gives false; any other mode, or forced checks,
    // enables.
    return request.mode != 0 || context.getConfig().forceSafetyChecks;
  }
}
