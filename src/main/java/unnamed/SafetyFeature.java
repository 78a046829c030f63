/*
 * Runs a feature's safety pipeline through ModelManager: prepare, execute and safetyForRole map
 * each configured stage to a request and send them as one batch, finish can rewrite a result, and
 * streamingSegmenterConfig turns the streaming stage's proto into a StreamingSegmenterConfig. The
 * constructor requires the feature to declare safety roles and fetches one future per flagged role
 * up front, keyed by role name, for roleFuture to hand out later. Each stage list is checked
 * before use, and an empty required list raises IllegalStateException naming the feature. The
 * flexible paths accept only SegmentPolicy requests and TokenSource results.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SafetyFeature implements RoleHandler, SafetyProvider {
    /**
     * Result labelled NONE, handed out as an already-completed future whenever no result stage is
     * configured.
     */
    static final SafetyResult NONE_RESULT = new SafetyResult("NONE", SafetyCategory.DEFAULT_VALUE);
    public static final ListenableFuture NONE_FUTURE = MddUtil.immediateFuture(NONE_RESULT);
    private static final String TAG;
    public final ModelManager moiraiClient;
    public final AicTextViewHelper stageRunner;
    public final FeatureRequest feature;
    private final ClassListMessage pipelineConfig;
    private final Optional rewriteAdapter;
    public final FourStringMessage safetyRoles;
    /**
     * Role name to the future from fetchByName, filled once in the constructor; if two roles share
     * a name, the one fetched later replaces the earlier entry.
     */
    private final Map roleFutures;

    static {
        TAG = "bno";
    }

    public SafetyFeature(ModelManager moiraiClient, AicTextViewHelper stageRunner, FeatureRequest feature, ClassListMessage pipelineConfig, Optional rewriteAdapter) {
        // Fails before any field is assigned unless bit 0x100 of the engine config's bitField0 is
        // set.
        if ((feature.getEngineConfig().bitField0 & 0x100) == 0) {
            throw new IllegalStateException(String.format("Feature (name=%s, id=%d) has no safety roles.", feature.getEngineConfig().featureName, feature.getEngineConfig().featureId));
        }

        this.moiraiClient = moiraiClient;
        this.stageRunner = stageRunner;
        this.feature = feature;
        this.pipelineConfig = pipelineConfig;
        this.rewriteAdapter = rewriteAdapter;
        FourStringMessage safetyRoles = feature.getEngineConfig().safetyRoles;
        this.safetyRoles = safetyRoles == null ? FourStringMessage.DEFAULT_INSTANCE : safetyRoles;

        Map roleNames = new HashMap();
        // Bits 1, 2, 4 and 8 of number gate label, detail, note and extra in that order; number 5
        // fetches only label and note.
        if ((this.safetyRoles.number & 1) != 0) {
            String keywords = this.safetyRoles.label;
            roleNames.put(keywords, moiraiClient.fetchByName(keywords));
        }
        if ((this.safetyRoles.number & 2) != 0) {
            String face = this.safetyRoles.detail;
            roleNames.put(face, moiraiClient.fetchByName(face));
        }
        if ((this.safetyRoles.number & 4) != 0) {
            String synonyms = this.safetyRoles.note;
            roleNames.put(synonyms, moiraiClient.fetchByName(synonyms));
        }
        if ((this.safetyRoles.number & 8) != 0) {
            String regular = this.safetyRoles.extra;
            roleNames.put(regular, moiraiClient.fetchByName(regular));
        }
        roleFutures = roleNames;
    }

    /**
     * Warns only when checks are forced and the request's safety filter is off.
     */
    public static void warnIfSafetyFilterIgnored(boolean safetyFilter, boolean forceSafetyChecks) {
        if (!safetyFilter && forceSafetyChecks) {
            Log.w(TAG, "Safety checks are mandatory for all requests, ignoring the request safetyFilter value");
        }
    }

    /**
     * Only SegmentPolicy requests pass; the error message embeds the request's toString.
     */
    private final void requireFlexibleRequest(EntryProvider restrictedApplication) {
        if (!(restrictedApplication instanceof SegmentPolicy)) {
            throw new IllegalStateException(String.format("Feature (name=%s, id=%d), request: %s is not flexible safety request", this.feature.getEngineConfig().featureName, this.feature.getEngineConfig().featureId, restrictedApplication));
        }
    }

    private final void requireFlexibleResult(AccountSource recognitionResult) {
        if (!(recognitionResult instanceof TokenSource)) {
            throw new IllegalStateException(String.format("Feature (name=%s, id=%d), result: %s is not flexible safety result", this.feature.getEngineConfig().featureName, this.feature.getEngineConfig().featureId, recognitionResult));
        }
    }

    /**
     * True when secondList has stages; with none, thirdList must be non-empty and false is
     * returned, so a feature with neither list throws.
     */
    private final boolean hasResultStage() {
        ClassListMessage descriptor = this.pipelineConfig;
        if (descriptor.secondList.size() != 0) {
            return true;
        }
        if (descriptor.thirdList.size() == 0) {
            throw new IllegalStateException(String.format("Feature (name=%s, id=%d) has no flexible safety result stage or rewrite stage pipeline configuration.", this.feature.getEngineConfig().featureName, this.feature.getEngineConfig().featureId));
        }
        return false;
    }

    /**
     * firstList must be non-empty; each stage is mapped through an ItemFunction bound to this
     * feature and the request, and the collected requests go out as one batch.
     */
    @Override
    public final ListenableFuture prepare(EntryProvider restrictedApplication) {
        ClassListMessage descriptor = pipelineConfig;
        if (descriptor.firstList.size() == 0) {
            throw new IllegalStateException(String.format("Feature (name=%s, id=%d) has no flexible safety request stage pipeline configuration.", feature.getEngineConfig().featureName, feature.getEngineConfig().featureId));
        }

        requireFlexibleRequest(restrictedApplication);
        Stream stream = descriptor.firstList.stream()
                .map(new ItemFunction(this, restrictedApplication, 9));
        int ignored = dly.d;
        dly requests = (dly) stream.collect(Collectors2.COLLECTOR);
        return moiraiClient.buildBatch(requests);
    }

    /**
     * When only a rewrite stage exists, the NONE result is returned before the request or result
     * is type-checked.
     */
    @Override
    public final ListenableFuture execute(EntryProvider restrictedApplication, AccountSource recognitionResult) {
        if (!hasResultStage()) {
            return NONE_FUTURE;
        }

        requireFlexibleRequest(restrictedApplication);
        requireFlexibleResult(recognitionResult);
        Stream stream = pipelineConfig.secondList.stream()
                .map(new ChainedFunction(this, restrictedApplication, recognitionResult, 2));
        int ignored = dly.d;
        dly requests = (dly) stream.collect(Collectors2.COLLECTOR);
        return moiraiClient.buildBatch(requests);
    }

    /**
     * With no rewrite stage the result is returned unchanged, and the request is not type-checked.
     */
    @Override
    public final ListenableFuture finish(EntryProvider restrictedApplication, AccountSource recognitionResult) {
        ClassListMessage descriptor = this.pipelineConfig;
        if (descriptor.thirdList.size() == 0) {
            return MddUtil.immediateFuture(recognitionResult);
        }

        requireFlexibleRequest(restrictedApplication);
        SegmentPolicy segmentPolicy = (SegmentPolicy) restrictedApplication;
        TripleMessage stage = (TripleMessage) descriptor.thirdList.get(0);
        // The rewrite runs only when the first rewrite stage's enabled field is false and safety
        // is not bypassed; otherwise the result passes through unchanged.
        if (!stage.enabled && !shouldBypassSafety(segmentPolicy)) {
            requireFlexibleResult(recognitionResult);
            Optional adapter = rewriteAdapter;
            if (!adapter.isEmpty()) {
                // Uses the future registered for the detail role; roleFuture throws if that role
                // was not flagged in the constructor.
                ListenableFuture future = roleFuture(safetyRoles.detail);
                RewriteDelegate adapterImpl = (RewriteDelegate) adapter.get();
                ModelManager model = moiraiClient;
                int rewriteType = RewriteKind.forNumber(stage.third);
                if (rewriteType == 0) {
                    rewriteType = RewriteKind.DEFAULT_VALUE;
                }
                int index;
                // Rewrite kinds 1 to 5 map to indexes 1 to 5 through rewriteType - 1, so kind 3
                // gives index 3; 0 is first replaced by the default kind, and any other value
                // throws.
                switch (rewriteType - 1) {
                    case 0:
                        index = 1;
                        break;
                    case 1:
                        index = 2;
                        break;
                    case 2:
                        index = 3;
                        break;
                    case 3:
                        index = 4;
                        break;
                    case 4:
                        index = 5;
                        break;
                    default:
                        throw new RuntimeException(null, null);
                }

                ExecutorHandle executorHandle = ((ModelExecutors) model).executorHandle;

                return new RewriteEngine(adapterImpl, model, future, index, stage.second, executorHandle)
                        .rewriteByMode(restrictedApplication, recognitionResult);
            }

            // Reached only when a rewrite is due but no adapter was supplied.
            Object[] args = new Object[]{feature.getEngineConfig().featureName, feature.getEngineConfig().featureId};
            throw new IllegalStateException(String.format("Feature (name=%s, id=%d) has no rewrite result adapter.", args));
        }

        return MddUtil.immediateFuture(recognitionResult);
    }

    /**
     * Reads only the first streaming stage, and a null segmenter falls back to the default proto.
     */
    @Override
    public final StreamingSegmenterConfig streamingSegmenterConfig() {
        ClassListMessage descriptor = this.pipelineConfig;
        if (descriptor.fourthList.size() == 0) {
            throw new IllegalStateException(String.format("Feature (name=%s, id=%d) has no flexible safety streaming stage pipeline configuration.", this.feature.getEngineConfig().featureName, this.feature.getEngineConfig().featureId));
        }

        ItemKindMessage stage = (ItemKindMessage) descriptor.fourthList.get(0);
        StreamingSegmenterProto segmenter = stage.segmenter;
        if (segmenter == null) {
            segmenter = StreamingSegmenterProto.DEFAULT_INSTANCE;
        }

        int mode = SegmenterMode.forNumber(segmenter.mode);
        if (mode == 0) {
            mode = SegmenterMode.DEFAULT_VALUE;
        }

        int segmenterMode;
        // Proto mode 1 is rejected as invalid, modes 2 and 3 become segmenter modes 1 and 2, and 0
        // is replaced by the default mode first; proto mode 3 therefore yields mode 2.
        switch (mode - 1) {
            case 0:
                throw new IllegalStateException("Streaming segmenter mode cannot be invalid.");
            case 1:
                segmenterMode = 1;
                break;
            case 2:
                segmenterMode = 2;
                break;
            default:
                throw new RuntimeException(null, null);
        }

        return new StreamingSegmenterConfig(segmenterMode, segmenter.classifyEveryCount, segmenter.windowTokenSize, segmenter.firstClassifyTokenCount, segmenter.safeStreaming);
    }

    /**
     * Same result-stage check as execute, but each stage is bound to the role name instead of a
     * request, and nothing is type-checked.
     */
    @Override
    public final ListenableFuture safetyForRole(String role) {
        if (!hasResultStage()) {
            return NONE_FUTURE;
        }

        Stream stream = pipelineConfig.secondList.stream()
                .map(new ItemFunction(this, role, 10));
        int ignored = dly.d;
        dly requests = (dly) stream.collect(Collectors2.COLLECTOR);
        return moiraiClient.buildBatch(requests);
    }

    /**
     * Every non-null bitmap gets a TaskDispatcher2 chained after the shared safetyResultFuture on
     * the model's executor, and all are batched; [b1, null, b2] yields two futures.
     */
    public final ListenableFuture classifyTokens(ImmutableList bitmaps, ListenableFuture safetyResultFuture) {
        List futures = new ArrayList();
        int size = bitmaps.size();

        for (int i = 0; i < size; ++i) {
            Bitmap bitmap = (Bitmap) bitmaps.get(i);
            if (bitmap != null) {
                futures.add(FutureChain.chain(safetyResultFuture, new TaskDispatcher2(this, bitmap, 9, null), ((ModelExecutors) moiraiClient).executorHandle));
            }
        }

        return moiraiClient.buildBatch(futures);
    }

    /**
     * Throws when the role was not among the flagged roles; an empty role name produces the bare
     * message.
     */
    public final ListenableFuture roleFuture(String role) {
        Map futures = roleFutures;
        if (!futures.containsKey(role)) {
            String role1 = String.valueOf(role);
            throw new IllegalStateException(role1.length() != 0 ? "Failed to find moirai interface for safety role: ".concat(role1) : new String("Failed to find moirai interface for safety role: "));
        }

        return (ListenableFuture) futures.get(role);
    }

    /**
     * Bypasses only when the model config does not force safety checks and the request's max
     * tokens is 0.
     */
    public final boolean shouldBypassSafety(SegmentPolicy segmentPolicy) {
        return !moiraiClient.getConfig().forceSafetyChecks && segmentPolicy.getMaxTokens() == 0;
    }
}
