package unnamed;

/**
 * The stats logger as the graphs build it (ProviderFactory kind 0), from the five inputs they hand
 * it; consumers take it as InferenceStats, which writes to statsd itself and so keeps none of them.
 */
public final class InferenceRunnerImpl extends InferenceStats {
    public InferenceRunnerImpl(ProviderSource engines, ProviderSource executor, ProviderSource models,
            ProviderSource metrics, ProviderSource functions) {
    }
}
