package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads that take an Android thread priority (10 background, 0 default) before their
 * task runs, since that priority applies to the calling thread only. Without a delegate the
 * threads are new plain threads.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;
    private final int priority;
    private final boolean daemon;

    public PriorityThreadFactory(int priority) {
        this(null, priority, true);
    }

    public PriorityThreadFactory(int priority, boolean daemon) {
        this(null, priority, daemon);
    }

    public PriorityThreadFactory(ThreadFactory delegate, int priority) {
        this(delegate, priority, false);
    }

    private PriorityThreadFactory(ThreadFactory delegate, int priority, boolean daemon) {
        this.delegate = delegate;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Runnable task = () -> {
            Process.setThreadPriority(priority);
            runnable.run();
        };
        if (delegate != null) {
            return delegate.newThread(task);
        }
        Thread thread = new Thread(task);
        thread.setDaemon(daemon);
        return thread;
    }
}
