package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Runs the OnDeviceIntelligence service's tasks. */
public final class InferenceInfoBuilder {
    public static final LogTag instance = LogTag.forName("InferenceInfoBuilder");
    public static final LogTag LOGGER = instance;
    public static final LogTag logger = instance;

    private InferenceInfoBuilder() {
    }

    /** Runs task on executor; a throwable it raises is logged and, if onFailure is given, handed to it. */
    public static void dispatch(Runnable task, Executor executor, Consumer onFailure) {
        executor.execute(new DispatchRunnable(task, onFailure, 11));
    }

    /**
     * The platform's error code for an engine error code. Codes 1 to 15 mean the same on both sides
     * (3 bad request, 6 IPC error, 7 cancelled, 14 internal, ...); the others are unknown (1).
     */
    public static int fromCode(int errorCode) {
        return errorCode >= 1 && errorCode <= 15 ? errorCode : 1;
    }
}
