package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The threads of one monitored executor group, by id, and how many of them run a task: release()
 * comes before each task and acquire() after it. NONE, for unmonitored groups, records nothing.
 */
public final class ThreadRegistry {
    public static final ThreadRegistry NONE = new ThreadRegistry(false);

    private final boolean recording;
    public final Set threadIds = ConcurrentHashMap.newKeySet();
    public final AtomicInteger busy = new AtomicInteger();

    public ThreadRegistry(boolean recording) {
        this.recording = recording;
    }

    public void register(long id) {
        if (recording) threadIds.add(id);
    }

    public void unregister(long id) {
        if (recording) threadIds.remove(id);
    }

    public void release() {
        if (recording) busy.incrementAndGet();
    }

    public void acquire() {
        if (recording) busy.decrementAndGet();
    }
}
