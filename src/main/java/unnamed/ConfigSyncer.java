package unnamed;

import java.util.concurrent.Executor;

/** What MultiProvider kind 7 builds from a store, a config and an executor. */
public final class ConfigSyncer {
    final TimeSource store;
    final ConfigStore config;
    final Executor executor;
    final Policies policy;

    public ConfigSyncer(TimeSource store, ConfigStore config, Executor executor, Policies policy) {
        this.store = store;
        this.config = config;
        this.executor = executor;
        this.policy = policy;
    }
}
