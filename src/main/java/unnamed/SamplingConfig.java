package unnamed;

/** The sampling settings StatsReporter keeps. */
public interface SamplingConfig {
}
