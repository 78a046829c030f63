package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes threads that pin themselves to the small cores before running their task. */
public final class AffinityThreadFactory implements ThreadFactory {
    public static final LogTag LOGGER = LogTag.forTag("AiAi");

    public final String threadName;

    public AffinityThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new DispatchRunnable(this, runnable, 14), threadName);
    }
}
