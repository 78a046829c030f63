package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadFactory;

/** Makes threads through another factory, keeps the live ones and tells the listener of each. */
public final class ListeningThreadFactory implements ThreadFactory {
    private final ThreadListener listener;
    private final ExecutorConfig config;
    private final ThreadFactory delegate;
    private final Set threads = ConcurrentHashMap.newKeySet();

    public ListeningThreadFactory(ThreadListener listener, ExecutorConfig config, ThreadFactory delegate) {
        this.listener = listener;
        this.config = config;
        this.delegate = delegate;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(() -> {
            try {
                runnable.run();
            } finally {
                threads.remove(Thread.currentThread());
            }
        });
        threads.add(thread);
        listener.onThreadCreated(thread, config);
        return thread;
    }

    /** The threads made so far that have not ended. */
    public ArrayList get() {
        return new ArrayList(threads);
    }
}
