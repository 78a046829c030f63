package unnamed;

import java.util.Optional;

/**
 * Reports the outcome of an engine action of InferenceHelper to the client's callback. The kind
 * fixes the action: 1 prepare, 3 token count, 4 token info, 5 hint. A failure goes to the
 * callback as the helper's error code, and the helper handles the exception.
 */
public final class PrepareListener implements FutureCallback {
    private final InferenceHelper helper;
    private final InferenceMetricsReporter metrics;
    private final Object callback;
    private final int kind;

    public PrepareListener(Object helper, Object metrics, Object callback, int kind) {
        this.helper = (InferenceHelper) helper;
        this.metrics = (InferenceMetricsReporter) metrics;
        this.callback = callback;
        this.kind = kind;
    }

    /** The form for the actions that keep no metrics. */
    public PrepareListener(Object helper, Object callback, int kind, char[] unused) {
        this(helper, null, callback, kind);
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 1:
                metrics.recordLatency(InferenceMetric.STATUS, 1);
                // Ends the trace, which the statistics need, as the inference success path does.
                metrics.reset();
                metrics.recordStatistics(helper.engineFactory);
                ((IPrepareInferenceEngineCallback) callback).onSuccess();
                return;
            case 3:
            case 4: {
                // An engine that cannot count tokens gives an empty result: unsupported, 16.
                Optional count = (Optional) result;
                TokenizationCallback tokenCallback = (TokenizationCallback) callback;
                if (!count.isPresent()) {
                    tokenCallback.onError(16);
                } else if (kind == 3) {
                    tokenCallback.onTokenCount((Integer) count.get());
                } else {
                    tokenCallback.onResult((StatusResult) count.get());
                }
                return;
            }
            default:
                // Code 2 of the hint callback: the hint was applied.
                ((HintCallback) callback).onDismissed();
                return;
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        int errorCode = InferenceHelper.errorCode(t);
        try {
            switch (kind) {
                case 1:
                    metrics.recordLatency(InferenceMetric.STATUS, errorCode);
                    metrics.onEvent(InferenceEventType.FAILED);
                    metrics.recordStatistics(helper.engineFactory);
                    ((IPrepareInferenceEngineCallback) callback).onError(errorCode);
                    return;
                case 3:
                case 4:
                    ((TokenizationCallback) callback).onError(errorCode);
                    return;
                default:
                    // Code 3 of the hint callback carries the error code.
                    ((HintCallback) callback).onHintSelected(errorCode);
                    return;
            }
        } finally {
            helper.handleException(t);
        }
    }
}
