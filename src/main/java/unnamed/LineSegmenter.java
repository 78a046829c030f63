/*
 * Role handler for the line segmenter feature. The constructor checks the feature type, looks up
 * two named futures and builds a RewriteEngine over a SegmenterStep in line mode (segmenter 0)
 * that waits on the second future. prepare chains a TaskDispatcher2 onto the first future, execute
 * always returns the none future, and finish passes the results to the streamer's mode-based
 * rewrite. isEnabled gates both prepare and finish, so with checks off the results pass through
 * untouched.
 */
package unnamed;

import java.util.stream.Collectors;

public final class LineSegmenter implements RoleHandler {

  public final ModelManager context;
  private final ListenableFuture inputResult;
  private final ListenableFuture classifyResult;
  public final RewriteEngine streamer;

  public LineSegmenter(
      ModelManager context, int classifyAfterMs, int classifyAfterEachCount, EngineConfig config) {
    // if the featuretype is not LineSegmenter crash immediately
    int featureType = FeatureType.forNumber(config.featureType);
    // A feature type number of zero is treated as UNSPECIFIED, so a config with no type set fails
    // the check.
    FutureCombiner.checkState(
        (featureType == 0 ? FeatureType.UNSPECIFIED : featureType) == FeatureType.LINE_SEGMENTER);
    this.context = context;
    // The same config is looked up with first argument 1 here and 2 below; this future feeds
    // prepare, the other feeds the streamer.
    this.inputResult =
        context.fetchByName(
            context.formatKey(
                1, config, 1));
    this.classifyResult =
        context.fetchByName(
            context.formatKey(
                2, config, 1));
    this.streamer =
        new RewriteEngine(
            new SegmenterStep(
                context.getConfig().defaultLongTextSegmenterConfig, context.getConfig().isCustomProtectionEnabled, /* segmenter= */ 0),
            context,
            classifyResult,
            classifyAfterMs,
            classifyAfterEachCount,
            ((ModelExecutors) context).executorHandle);
  }

  /**
   * Each item is mapped through StepFunction kind 12 and the results are joined with newlines; an
   * empty item list yields an empty string.
   */
  public static String joinLines(ItemsWithCount entry) {
    return (String) entry.items.stream()
        .map(new StepFunction(12))
        .collect(Collectors.joining("\n"));
  }

  @Override
  public ListenableFuture prepare(EntryProvider request) {
    ItemsWithCount input = (ItemsWithCount) request;
    ModelManager container = this.context;
    MessageUtils.checkSafetyFilter(
        container.getConfig().forceSafetyChecks, input.count == 0);

    // Parallel classification selects dispatcher kind 7, otherwise kind 8; both wait on the input
    // future and run on the model manager's executor.
    return !isEnabled(input) ? MessageUtils.noneFuture :
      container.getConfig().isParallelClassificationEnabled
            ? FutureChain.chain(
                this.inputResult,
                new TaskDispatcher2(
                        this,
                        input,
                        /* handlerKind= */ 7,
                        null),
                ((ModelExecutors) container).executorHandle)
            : FutureChain.chain(
                this.inputResult,
                new TaskDispatcher2(
                        this,
                        input,
                        /* handlerKind= */ 8,
                        null),
                ((ModelExecutors) container).executorHandle);
  }

  @Override
  public ListenableFuture execute(EntryProvider request, AccountSource body) {
    ItemsWithCount input = (ItemsWithCount) request;
    ItemsAndContent results = (ItemsAndContent) body;

    return MessageUtils.noneFuture;
  }

  @Override
  public ListenableFuture finish(EntryProvider request, AccountSource body) {
    ItemsWithCount input = (ItemsWithCount) request;
    ItemsAndContent results = (ItemsAndContent) body;

    // When disabled the results are returned as they are, inside an already completed future.
    if (!isEnabled(input)) {
      return MddUtil.immediateFuture(results);
    }

    return this.streamer.rewriteByMode(input, results);
  }

  public StreamingSegmenterConfig getConfig() {
    return this.context.getConfig().defaultLongTextSegmenterConfig;
  }

  boolean isEnabled(ItemsWithCount request) {
    // Example: count 0 with forced checks off gives false; a nonzero count or forced checks gives
    // true.
    return request.count != 0 || this.context.getConfig().forceSafetyChecks;
  }
}
