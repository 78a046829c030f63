package unnamed;

/**
 * The transforms of a StatsReporter and a sample interval, by kind (StatsReporter.sampleTrace
 * applies kind 0 to the synced stats). The first commit holds the body of none of its kinds.
 */
final class SamplingTransform implements Transform {
    final StatsReporter reporter;
    final long sampleInterval;
    private final int kind;

    SamplingTransform(StatsReporter reporter, long sampleInterval, int kind) {
        this.reporter = reporter;
        this.sampleInterval = sampleInterval;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        throw new IllegalStateException("No transform for kind " + kind);
    }
}
