/*
 * Executor that queues tasks and runs them on whichever thread calls loop(), while execute may be
 * called from any thread. The lock guards both the task queue and the quit flag. Once quit is set,
 * execute rejects new tasks and loop() returns after draining what was already queued.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class RunLoop implements Executor {
    public final Object lock = new Object();
    /**
     * Must be changed while holding lock; a thread blocked in loop() sees the change only after a
     * notify on lock.
     */
    public boolean quit;
    private final Deque tasks = new ArrayDeque();

    /**
     * Takes tasks in FIFO order, waits when the queue is empty and quit is false, and returns when
     * the queue is empty and quit is true.
     */
    final void loop() throws InterruptedException {
        while (true) {
            Runnable runnable;
            synchronized (this.lock) {
                runnable = (Runnable) this.tasks.pollFirst();
                if (runnable == null) {
                    if (!this.quit) {
                        // wait releases the lock; after waking, the loop re-polls, which also
                        // covers spurious wakeups.
                        this.lock.wait();
                        continue;
                    }
                    return;
                }
            }
            // Tasks run outside the lock, so a task can call execute without blocking; an
            // exception from a task ends loop().
            runnable.run();
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            if (!this.quit) {
                this.tasks.add(runnable);
                // Wakes a thread blocked in loop() so it picks up the new task.
                this.lock.notify();
            } else {
                throw new RejectedExecutionException("RunLoop has been quit");
            }
        }
    }
}
