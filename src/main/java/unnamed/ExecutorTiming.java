package unnamed;

/** The cache of feature file loads of the isolated graph (ComponentFactory kind 18). */
public final class ExecutorTiming extends ListenerRegistry implements UsageLogger {
    final Clock clock;
    final AicConfig config;

    public ExecutorTiming(Clock clock, AicConfig config) {
        super(null);
        this.clock = clock;
        this.config = config;
    }
}
