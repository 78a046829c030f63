package unnamed;

import java.util.Set;

/** Provides the set of loggers that the logging start-up stage brings up. */
public final class LoggingSetupFactory implements Provider {
    private final ProviderSource loggers;

    public LoggingSetupFactory(ProviderSource loggers) {
        this.loggers = loggers;
    }

    @Override
    public final Set get() {
        return (Set) loggers.get();
    }
}
