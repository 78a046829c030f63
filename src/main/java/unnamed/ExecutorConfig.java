package unnamed;

import java.util.concurrent.TimeUnit;

/** The thread monitoring configuration: a task still running after the timeout counts as deadlocked. */
public final class ExecutorConfig {
    private final TimeUnit unit;

    public ExecutorConfig(TimeUnit unit) {
        this.unit = unit;
    }

    /** The deadlock report reads "longer than 1 <unit>", so the timeout is always one unit. */
    public long timeoutAmount() {
        return 1;
    }

    public TimeUnit timeoutUnit() {
        return unit;
    }
}
