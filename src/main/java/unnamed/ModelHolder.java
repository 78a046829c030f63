package unnamed;

import java.util.Map;

/** The start-up stage that runs every bound start-up listener, each in its own trace scope. */
public final class ModelHolder implements Runnable {
    private final InferenceConfig config;
    private final Map listeners;
    private final Map blockers;

    public ModelHolder(InferenceConfig config, Map listeners, Map blockers) {
        this.config = config;
        this.listeners = listeners;
        this.blockers = blockers;
    }

    @Override
    public final void run() {
        MddUtil.runStartupListeners(listeners);
    }
}
