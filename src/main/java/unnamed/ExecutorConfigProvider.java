package unnamed;

import java.util.concurrent.TimeUnit;

/** Provides the executors' thread monitoring settings used when none is bound. */
public final class ExecutorConfigProvider implements Provider {
    private final ProviderSource overrides;

    public ExecutorConfigProvider(ProviderSource overrides) {
        this.overrides = overrides;
    }

    @Override
    public final ExecutorConfig get() {
        return new ExecutorConfig(TimeUnit.MINUTES);
    }
}
