package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The executor the device personalization flags load on. */
public final class BackgroundExecutors {
    private BackgroundExecutors() {
    }

    public static Executor createExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}
