package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The open trace spans, innermost first. Span changes are queued and applied in order: a span is
 * pushed, SENTINEL pops the innermost.
 */
public final class SpanTracker {
    public static final Object SENTINEL = new Object();
    public static final ConcurrentLinkedDeque<Object> stack = new ConcurrentLinkedDeque<>();
    public static final Queue<Object> queue = new ConcurrentLinkedQueue<>();
}
