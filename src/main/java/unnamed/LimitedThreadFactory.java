package unnamed;

import java.util.concurrent.ThreadFactory;

/** Registers each thread with its group's registry for as long as the thread runs. */
public final class LimitedThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;
    public final ThreadRegistry tracker;

    /** Kind 0, registration, is the only one made. */
    public LimitedThreadFactory(ThreadFactory delegate, ThreadRegistry tracker, int kind) {
        this.delegate = delegate;
        this.tracker = tracker;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return delegate.newThread(new DispatchRunnable2(this, runnable, 10));
    }
}
