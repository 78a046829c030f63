package unnamed;

import android.util.Log;

import com.google.android.apps.aicore.base.InferenceException;

/** Asynchronous step whose work is selected by {@code kind}. */
public final class StageFunction implements AsyncFunction {
    private final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public StageFunction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /** The marker array is never read; it only selects this overload. */
    public StageFunction(Object first, Object second, Object third, Object fourth, int kind, char[] unused) {
        this(first, second, third, fourth, kind);
    }

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        switch (kind) {
            case 0: {
                // The inference result goes through the feature's response check; an allowed
                // result then goes through the feature's rewrite stage. first is the coordinator,
                // second the metrics, third the role handler and fourth the request input.
                AccountSource result = (AccountSource) input;
                InferenceMetricsReporter metrics = (InferenceMetricsReporter) second;
                RoleHandler roleHandler = (RoleHandler) third;
                EntryProvider request = (EntryProvider) fourth;
                // onEventEnd opens the span; the cleanup step after this one closes it.
                metrics.onEventEnd(InferenceMetricsReporter.RESPONSE_SAFETY_CHECK);
                return FutureChain.chain(roleHandler.execute(request, result), checked -> {
                    int action = ((SafetyResult) checked).action;
                    if (action != SafetyActions.ALLOWED) {
                        Log.e(InferenceCoordinator.TAG,
                                "Safety check blocked response with action ".concat(SafetyActions.actionName(action)));
                        return MddUtil.immediateFailedFuture(new InferenceException(4));
                    }
                    return roleHandler.finish(request, result);
                }, ((InferenceCoordinator) first).scheduler);
            }
            case 1: {
                // FeatureDownloadValidator: a feature group of another build, once the data state
                // is read. Under consistent data update the next build's groups stay pending, their
                // files downloaded, until the data update shutdown has marked that build ready.
                FeatureDownloadValidator validator = (FeatureDownloadValidator) first;
                FileGroup group = (FileGroup) second;
                ModelConfig state = (ModelConfig) input;
                if (validator.config.isConsistentDataUpdateEnabled() && (state.bitField0_ & 2) != 0 && !state.next.entries.isEmpty()) {
                    FileGroupKey next = ((GroupEntry) state.next.entries.get(0)).key;
                    if (next != null && group.buildId == next.buildId && state.version != next.version) {
                        return MddUtil.immediateFuture(crw.FAILURE_KEEP_PENDING);
                    }
                }
                return validator.filter.a(group, (FileGroupKey) third, (djd) fourth);
            }
            default:
                throw new IllegalStateException("Unknown stage kind " + kind);
        }
    }
}
