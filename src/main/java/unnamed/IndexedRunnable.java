package unnamed;

import java.util.concurrent.Future;

/**
 * 18 cancels the target future when the callback is cancelled, 19 refreshes the feature manager's
 * file groups, and 20 ends the target run loop once the awaited future is done.
 */
public final class IndexedRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 18:
                ((Future) this.target).cancel(false);
                return;
            case 19:
                ((AiCoreFeatureManager) this.target).schedulePeriodicTask();
                return;
            default:
                RunLoop runLoop = (RunLoop) this.target;
                synchronized (runLoop.lock) {
                    runLoop.quit = true;
                    runLoop.lock.notify();
                }
        }
    }
}
