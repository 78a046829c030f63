/*
 * Role handler for the list streaming segmenter, working on smart-reply requests and results. The
 * constructor checks the feature type, looks up two named futures and builds a RewriteEngine over
 * a TextJoinerOperator with fixed settings 4 and 3. prepare chains dispatcher kind 6 onto the
 * classify future, execute always returns the none future, and finish hands results to the
 * streamer's mode-based rewrite. The request's mode, or forced safety checks, decides whether
 * prepare and finish do any work.
 */
package unnamed;

public final class ListStreamingSegmenter implements RoleHandler {

  protected final ListenableFuture classifyResult;
  private final ListenableFuture inputResult;
  private final RewriteEngine streamer;
  public final ModelManager context;

  public ListStreamingSegmenter(ModelManager context, int FLAGThreshold, EngineConfig config) {
    // se il feature type non e' FeatureType.LIST_STREAMING_SEGMENTER crasha subito
    int featureType = FeatureType.forNumber(config.featureType);
    // A feature type number of zero counts as UNSPECIFIED, so an unset type fails this check.
    FutureCombiner.checkState(
        (featureType == 0 ? FeatureType.UNSPECIFIED : featureType)
            == FeatureType.LIST_STREAMING_SEGMENTER);

    this.context = context;
    // Here first argument 2 feeds the streamer and 1 feeds prepare, the reverse of LineSegmenter's
    // assignment.
    this.inputResult = context.fetchByName(context.formatKey(
      2, config, 1));
    this.classifyResult =
        context.fetchByName(
            context.formatKey(
                1, config, 1));
    // The engine's two integers are fixed at 4 and 3 instead of coming from constructor arguments.
    this.streamer =
        new RewriteEngine(
            new TextJoinerOperator(context.getRewriteOptions()),
            context,
            inputResult,
            4,
            3,
            ((ModelExecutors) context).executorHandle);
  }

  @Override
  public ListenableFuture prepare(EntryProvider activationRequest) {
    SmartReplyRequest observed = (SmartReplyRequest) activationRequest;
    ModelManager container = this.context;
    MessageUtils.checkSafetyFilter(
        container.getConfig().forceSafetyChecks,
        observed.mode != 0);
    // A disabled request returns the none future at once, without waiting on the classify future.
    return !isEnabled(observed) ? MessageUtils.noneFuture :
    FutureChain.chain(
            this.classifyResult,
            new TaskDispatcher2(
                this, observed, /* handlerKind= */ 6, null),
            ((ModelExecutors) container).executorHandle);
  }

  @Override
  public ListenableFuture execute(EntryProvider activationRequest, AccountSource response) {
    SmartReplyRequest observed = (SmartReplyRequest) activationRequest;
    SmartReplyResult updatedReplies = (SmartReplyResult) response;
    return MessageUtils.noneFuture;
  }

  @Override
  public ListenableFuture finish(EntryProvider request, AccountSource body) {
    SmartReplyRequest observed = (SmartReplyRequest) request;
    SmartReplyResult updatedReplies = (SmartReplyResult) body;
    if (!isEnabled(observed)) {
      return MddUtil.immediateFuture(updatedReplies);
    }
    return streamer.rewriteByMode(observed, updatedReplies);
  }

  boolean isEnabled(SmartReplyRequest activationRequest) {
    // Example: mode 0 with forced checks off gives false; any other mode enables.
    return activationRequest.mode != 0 || context.getConfig().forceSafetyChecks;
  }
}
