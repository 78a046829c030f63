package unnamed;

import java.util.Map;

/**
 * Runs the application's start-up stages once, in stage order. A stage is a Runnable; the
 * optional extra stage, when bound, runs after them.
 */
public final class AppInitializer {
    private final MaybeValue extraStage;
    private final Map<InitializerKey, Runnable> stages;
    private boolean done;

    public AppInitializer(MaybeValue extraStage, Map stages) {
        this.extraStage = extraStage;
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
        if (extraStage.isPresent()) {
            ((Runnable) extraStage.get()).run();
        }
    }
}
