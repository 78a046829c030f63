package unnamed;

/** Carries the caller's trace span over to work run on another thread. */
public final class TraceContext {

    public static Runnable wrap(Runnable runnable) {
        Object span = SpanTracker.stack.peek();
        if (span == null) {
            return runnable;
        }
        return () -> {
            SpanTracker.stack.push(span);
            try {
                runnable.run();
            } finally {
                SpanTracker.stack.pop();
            }
        };
    }
}
