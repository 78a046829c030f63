/*
 * Wraps three small tasks as a Kotlin zero-argument function, picking the branch by an integer
 * kind fixed at construction and casting context and argument back to that branch's types inside
 * invoke. Kind 0 posts a kind-0 DispatchRunnable carrying the id to the runtime's task runner.
 * Kind 1 detaches a listener from a tracker, and every other kind handles a name.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs one of three tasks chosen by kind, and always returns Unit.
 */
public final class DispatchCallable extends Lambda implements Function0 {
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
                return Unit.INSTANCE;
            } else {
                ObservedTracker tracker = ((TrackerHandle) this.argument).tracker;
                synchronized (tracker.lock) {
                    LinkedHashSet listeners = tracker.listeners;
                    // The tracker stops only when this call actually removed the listener and the
                    // set became empty, so a repeated removal does not stop it a second time.
                    if (listeners.remove(this.context) && listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                    return Unit.INSTANCE;
                }
            }
        } else {
            Object context = this.context;
            WorkRuntime runtime = (WorkRuntime) context;
            TaskRunner runner = runtime.taskRunner;
            runner.getClass();
            // Finish runs right after submission, before the posted runnable has necessarily
            // executed.
            runner.execute(new DispatchRunnable(context, this.argument, 0));
            TaskUtil.finish(runtime);
            return Unit.INSTANCE;
        }
    }

    public DispatchCallable(Object argument, Object context, int kind) {
        super(0);
        this.kind = kind;
        this.argument = argument;
        this.context = context;
    }
}
