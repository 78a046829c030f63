/*
 * A single AsyncFunction that runs one of many asynchronous steps picked by kind, covering feature
 * management, text and image inference, safety checks and file group downloads. The meaning of
 * first and second and the expected input type change with kind, and each case casts them to
 * match. Kind 14 builds further instances of this class, with kinds 19 and 20, while it starts a
 * file group download. The four-argument constructor takes first and second in swapped order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;

import java.util.stream.Stream;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

/** Asynchronous step whose work is selected by {@code kind}. */
public final class TaskDispatcher2 implements AsyncFunction {
  /**
   * Values 0 to 19 have their own cases; anything else, such as the 20 used by kind 14, reaches
   * the default branch.
   */
  private final int kind;
  public final Object first;
  public final Object second;

  public TaskDispatcher2(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final ListenableFuture apply(Object input) throws IOException {
    int kind = this.kind;
    switch (kind) {
      case 0: {
        Void ignored = (Void) input;
        AiCoreFeatureManager manager = (AiCoreFeatureManager) first;
        return manager.getDownloadStatus((EngineConfig) second);
      }
      case 1: {
        Integer status = (Integer) input;
        // Only a download status of 3 leads to removal, and any other status completes at once
        // with -1; after removal, MultiStepTask of kind 9 continues on the manager's callback
        // executor.
        if (status.intValue() != 3) {
          return MddUtil.immediateFuture(-1);
        }
        AiCoreFeatureManager manager = (AiCoreFeatureManager) first;
        EngineConfig config = (EngineConfig) second;
        ListenableFuture removed = manager.removeFeature(config);
        FutureWrapper wrapped = FutureWrapper.wrap(removed);
        MultiStepTask task = new MultiStepTask(first, second, 9);
        Executor executor = manager.callbackExecutor;
        return FutureChain.transform(wrapped, task, executor);
      }
      case 2: {
        SafetyResult result = (SafetyResult) input;
        int action = result.action;
        Object builder = second;
        Object sink = first;
        // The buffered text goes to the sink only when the safety action is ALLOWED, and the
        // buffer is emptied only after a successful send; an InferenceException from the sink
        // fails the future and leaves the buffer as it was.
        if (action == SafetyActions.ALLOWED) {
          try {
            ((StreamingTextConsumer) sink).accept(((StringBuilder) builder).toString());
          } catch (InferenceException e) {
            return MddUtil.immediateFailedFuture(e);
          }
          ((StringBuilder) builder).setLength(0);
        }
        return MddUtil.immediateFuture(result);
      }
      case 3:
        return ((RewriteEngine) first).client.download((AppHolder) input, (String) second);
      case 4: {
        ModelManager modelManager = ((StreamingTextSegmenter) second).context;
        AppHolder request = (AppHolder) input;
        StreamingSegmenterConfig mode = modelManager.getConfig().getPixelAiStreamingTextSegmenterConfig();
        ChatSession session = (ChatSession) first;
        BoolFlag timeoutFlag = session.timeoutFlag;
        // Uses the model manager's streaming segmenter config together with the session's text and
        // timeout flag.
        return modelManager.downloadWithTimeout(request, session.text, mode, timeoutFlag);
      }
      case 5:
        return ((StreamingTextSegmenter) first).context.download((AppHolder) input, (String) second);
      case 6: {
        AppHolder request = (AppHolder) input;
        StringBuilder sb = new StringBuilder();
        SmartReplyRequest replyRequest = (SmartReplyRequest) first;
        Iterator iterator = replyRequest.messages.iterator();
        // Join the messages with newlines
        for (;;) {
          boolean hasNext = iterator.hasNext();
          if (!hasNext) {
            break;
          }
          sb.append((CharSequence) iterator.next());
          boolean hasMore = iterator.hasNext();
          if (hasMore) {
            sb.append((CharSequence) "\n");
          }
        }
        String prompt = sb.toString();
        ModelManager modelManager = ((ListStreamingSegmenter) second).context;
        return modelManager.downloadWithOptions(request, prompt, modelManager.getRewriteOptions());
      }
      case 7: {
        ImmutableList items = ((ItemsWithCount) first).items;
        AppHolder request = (AppHolder) input;
        // Each item is rewritten by a SegmentRewriter of kind 8 for the same request, and the
        // collected list is sent as one batch.
        Stream stream = items.stream().map(new SegmentRewriter(second, request, 8));
        ImmutableList rewritten = (ImmutableList) stream.collect(Collectors2.LIST);
        return ((LineSegmenter) second).context.buildBatch(rewritten);
      }
      case 8: {
        AppHolder request = (AppHolder) input;
        String prompt = LineSegmenter.joinLines((ItemsWithCount) first);
        LineSegmenter segmenter = (LineSegmenter) second;
        StreamingSegmenterConfig config = segmenter.getConfig();
        return segmenter.context.downloadWithOptions(request, prompt, config);
      }
      case 9:
        return ((BitmapRewriter) ((SafetyFeature) second).moiraiClient).engine
            .rewriteBitmap((AppHolder) input, (Bitmap) first);
      case 10:
        return ((SafetyFeature) first).moiraiClient.download((AppHolder) input, (String) second);
      case 11: {
        Void ignored = (Void) input;
        return ((ServiceSuppliers) first).getSupplier((String) second);
      }
      case 12: {
        SafetyResult result = (SafetyResult) input;
        ((InferenceMetricsReporter) first).onEventEnd(InferenceMetricsReporter.REQUEST_SAFETY_CHECK);
        int action = result.action;
        Object candidateFuture = second;
        if (action == SafetyActions.ALLOWED) {
          return (ListenableFuture) candidateFuture;
        }
        ((ListenableFuture) candidateFuture).cancel(false);
        Log.e(InferenceCoordinator.TAG,
            "Safety check blocked request with action ".concat(SafetyActions.actionName(action)));
        return MddUtil.immediateFailedFuture(new InferenceException(4));
      }
      case 13: {
        Void ignored = (Void) input;
        return ((AiCoreIntelligenceService) first).connectionManager.acquire((String) second);
      }
      case 14: {
        StageResult stageResult = (StageResult) input;
        int stageIndex = stageResult.getStage();
        // Stage values are shifted down by one: stage 2 returns the stage's own future, stage 3
        // its value in a completed future, and any other stage starts a new download.
        switch (stageIndex - 1) {
          case 1:
            return stageResult.getFuture();
          case 2:
            return MddUtil.immediateFuture(stageResult.getValue());
          default: {
            // Build the key of the requested file group
            AllowlistConfigBuilder builder =
                (AllowlistConfigBuilder) GroupKey.DEFAULT_INSTANCE.newBuilder();
            if (!builder.message.isMutable()) {
              builder.ensureMutable();
            }
            GroupRequest request = (GroupRequest) first;
            String groupName = request.groupName;
            GroupKey group = (GroupKey) builder.message;
            groupName.getClass();
            // Bit 1 marks groupName as set and bit 2 marks packageName; getClass makes a null name
            // or package fail with NullPointerException before it is stored.
            group.flags |= 1;
            group.groupName = groupName;
            MddManager2 mddManager = (MddManager2) second;
            String appPackageName = mddManager.context.getPackageName();
            if (!builder.message.isMutable()) {
              builder.ensureMutable();
            }
            GroupKey group2 = (GroupKey) builder.message;
            appPackageName.getClass();
            group2.flags = 2 | group2.flags;
            group2.packageName = appPackageName;
            GroupKey groupKey = (GroupKey) builder.buildPartial();
            MaybeValue listener = request.listener;
            // A listener without a download monitor fails early, before anything is registered or
            // started.
            if (listener.isPresent()) {
              MaybeValue downloadMonitor = mddManager.downloadMonitor;
              if (!downloadMonitor.isPresent()) {
                DownloadExceptionBuilder error = DownloadException.builder();
                error.code = ResultCode.DOWNLOAD_MONITOR_NOT_PROVIDED_ERROR;
                error.message =
                    "downloadFileGroup: DownloadListener is present but Download Monitor is not provided!";
                return MddUtil.immediateFailedFuture(error.build());
              }
            }
            MaybeValue metadataValue;
            // A fileSource that cannot be parsed fails the request before the listener is
            // registered, so no monitor entry is added for it.
            try {
              MaybeValue fileSource = request.fileSource;
              metadataValue = fileSource.isPresent()
                  ? MaybeValue.of(MddUtil.parseGroupProto((ProtoMessage) fileSource.get()))
                  : Absent.INSTANCE;
            } catch (ProtoParseException e) {
              return MddUtil.immediateFailedFuture(e);
            }
            if (listener.isPresent()) {
              ((DownloadMonitor) mddManager.downloadMonitor.get())
                  .register(groupName, (csn) listener.get());
            }
            FileGroupRef groupRef = FileGroupRef.of(request.groupName);
            // runnable is not run here; the kind 19 step built below runs it after
            // groupStore.store's future completes and then returns recovered.
            PopulatorRefreshTask startCallable = new PopulatorRefreshTask(12);
            FutureRunnable runnable = new FutureRunnable(startCallable);
            FluentFuture source = FluentFuture.from(runnable);
            AsyncStep step1 = new AsyncStep(second, groupKey, metadataValue, 7, (byte[]) null);
            Executor exec = mddManager.executor;
            FluentFuture recovered = source.transformAsync(step1, exec)
                .transformAsync(new AsyncStep(second, groupKey, first, 11, (char[]) null), exec)
                .transform(new ValueStep(10), exec);
            // The four-argument constructor stores runnable as second and recovered as first, the
            // order kind 19 reads.
            FluentFuture storedFuture =
                FluentFuture.from(mddManager.groupStore.store(groupRef.name, recovered))
                    .transformAsync(new TaskDispatcher2(runnable, recovered, 19, null), exec);
            // Kind 20 reaches the default branch and removes the group from groupStore before
            // StageFunction of kind 3 runs with storedFuture.
            FluentFuture afterStage = storedFuture
                .transformAsync(new TaskDispatcher2(second, groupRef, 20), exec)
                .transformAsync(
                    new StageFunction(second, storedFuture, first, groupName, 3, (char[]) null), exec);
            // On failure the callback informs the listener and drops the group from the monitor
            // and from groupStore; on success it does nothing more.
            DownloadCallback3 downloadCallback =
                new DownloadCallback3(mddManager, request, groupName, groupRef, 4);
            FutureCombiner.addCallback(afterStage, downloadCallback, exec);
            return afterStage;
          }
        }
      }
      case 15: {
        List list = (ImmutableList) input;
        ListenableFuture acc = MddUtil.immediateFuture(new ListAccumulator());
        int size = list.size();
        // Each step is chained on the future from the previous one, all sharing one accumulator;
        // an empty list goes straight to ValueStep 7.
        for (int i = 0; i < size; i++) {
          GroupExpiration entry = (GroupExpiration) list.get(i);
          acc = FutureCombiner.transformFutureAsync(
              acc, new AsyncStep(second, entry, first, 4), ((MddManager2) second).executor);
        }
        return FutureCombiner.transformFuture(acc, new ValueStep(7), ((MddManager2) second).executor);
      }
      case 16: {
        MddManager2 mddManager = (MddManager2) second;
        DownloadManager downloadManager = mddManager.downloadManager;
        GroupMetadata metadata = (GroupMetadata) input;
        // The group is loaded with the flag true, and the loaded result is combined with the
        // metadata by CallbackFunction of kind 8.
        return FutureCombiner.transformFuture(
            downloadManager.loadGroup((GroupKey) first, true),
            new CallbackFunction(metadata, 8),
            mddManager.executor);
      }
      case 17: {
        Void ignored = (Void) input;
        ((FutureRunnable) second).run();
        return (ListenableFuture) first;
      }
      case 18: {
        FdMap fdMap = (FdMap) input;
        for (Iterator keysIterator = ((List) second).iterator(); keysIterator.hasNext();) {
          DataFile group = (DataFile) keysIterator.next();
          String groupName = group.name;
          long timestamp = group.timestamp;
          long expiration = group.expiration;
          AnyProto extraProto;
          // Bit 0x2000 marks the extra proto as present; when set but null the default instance is
          // used, and when unset null is passed.
          if ((group.flags & 0x2000) != 0) {
            extraProto = group.extraProto;
            if (extraProto == null) {
              extraProto = AnyProto.DEFAULT_INSTANCE;
            }
          } else {
            extraProto = null;
          }
          // A group counts as downloaded only when fdMap maps it to DOWNLOAD_COMPLETE; a missing
          // key gives false.
          boolean downloadCompleted =
              fdMap.containsKey(group) && fdMap.get(group) == GroupStatus.DOWNLOAD_COMPLETE;
          FileInfo info = MddManager2.newFileGroupInfo(
              groupName, timestamp, expiration, null, extraProto, downloadCompleted, group.fileSize);
          ((ListAccumulator) first).add(info);
        }
        // The results go into the accumulator held in first, so the returned future carries only
        // null.
        return DoneFuture.NULL;
      }
      case 19: {
        Void ignored = (Void) input;
        ((FutureRunnable) second).run();
        return (ListenableFuture) first;
      }
      default: {
        FileGroup fileGroup = (FileGroup) input;
        // The file group input is ignored; only the name from the reference in second is removed
        // from first's store.
        String groupName = ((FileGroupRef) second).name;
        return ((MddManager2) first).groupStore.remove(groupName);
      }
    }
  }

  /**
   * The first argument is stored as second and the second as first; the array parameter only
   * selects this constructor.
   */
  public TaskDispatcher2(Object second, Object first, int kind, byte[] unused) {
    this.kind = kind;
    this.second = second;
    this.first = first;
  }
}
