package unnamed;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

/**
 * Wraps the tasks of another factory's threads. Kind 0 is the wrapper of every executor group's
 * threads; kind 1 is the blocking group's, whose threads may block, so StrictMode lets them
 * where the other groups install a detecting policy.
 */
public final class PrefixThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;
    private final int kind;

    public PrefixThreadFactory(ThreadFactory delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return delegate.newThread(kind == 0
            ? new DispatchRunnable2(this, runnable, 9)
            : new DispatchRunnable2(StrictMode.ThreadPolicy.LAX, runnable, 0));
    }
}
