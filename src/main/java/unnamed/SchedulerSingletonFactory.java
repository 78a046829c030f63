package unnamed;

import java.util.List;

/** The feature manager's file storage, which needs no inputs: no backends, transforms or monitors. */
public final class SchedulerSingletonFactory {
    public static final Provider INSTANCE = () -> new ExecutorHolder3(List.of(), List.of(), List.of());

    private SchedulerSingletonFactory() {
    }
}
