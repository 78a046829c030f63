package unnamed;

import java.util.Map;

/** Runs the application's start-up stages once, in stage order. A stage is a Runnable. */
public final class AppInitializer {
    private final Map<InitializerKey, Runnable> stages;
    private boolean done;

    public AppInitializer(Map stages) {
        this.stages = stages;
    }

    public final synchronized void run() {
        if (done) {
            return;
        }
        done = true;
        for (InitializerKey key : InitializerKey.values()) {
            Runnable stage = stages.get(key);
            if (stage != null) {
                stage.run();
            }
        }
    }
}
