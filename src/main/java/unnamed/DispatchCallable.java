package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * Runs one of three tasks chosen by kind, and always returns Done.INSTANCE.
 */
public final class DispatchCallable extends BaseLambda implements Producer {
    private final int kind;

    final Object context;
    final Object argument;

    public DispatchCallable(WorkRuntime runtime, UUID id, int kind) {
        super(0);
        this.kind = kind;
        this.context = runtime;
        this.argument = id;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            if (this.kind != 1) {
                String name = (String) this.argument;
                WorkRuntime runtime = (WorkRuntime) this.context;
                TaskUtil.handleName(name, runtime);
                TaskUtil.finish(runtime);
                return Done.INSTANCE;
            } else {
                ObservedTracker tracker = ((TrackerHandle) this.argument).tracker;
                synchronized (tracker.lock) {
                    LinkedHashSet listeners = tracker.listeners;
                    // Tracking stops only when this call removed a listener and left none behind.
                    if (listeners.remove(this.context) && listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                    return Done.INSTANCE;
                }
            }
        } else {
            // Kind 0 queues the matching DispatchRunnable task and calls finish without waiting
            // for that task to run.
            Object context = this.context;
            WorkRuntime runtime = (WorkRuntime) context;
            TaskRunner runner = runtime.taskRunner;
            runner.getClass();
            runner.execute(new DispatchRunnable(context, this.argument, 0));
            TaskUtil.finish(runtime);
            return Done.INSTANCE;
        }
    }

    /**
     * Takes the argument before the context.
     */
    public DispatchCallable(Object argument, Object context, int kind) {
        super(0);
        this.kind = kind;
        this.argument = argument;
        this.context = context;
    }
}
