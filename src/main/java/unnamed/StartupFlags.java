package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once the task that DeferredTask kind 14 wraps has started. */
public final class StartupFlags {
    public static final AtomicBoolean started = new AtomicBoolean();

    private StartupFlags() {
    }
}
