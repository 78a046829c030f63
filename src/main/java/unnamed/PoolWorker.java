/*
 * One pool worker: its thread takes tasks from the pool's shared queue and runs each between the
 * pool's before and after hooks. When the queue is empty, it asks the pool whether to keep going,
 * park on the pool's stack or exit. The pool wakes a parked worker by setting state to 1 and
 * unparking it, or retires it with state 3. A failing task ends the thread, and outside
 * termination the same worker object restarts on a new thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

final class PoolWorker implements Runnable {
   Thread thread;
   /**
    * Cleared on exit; shutdownNow interrupts whatever thread is held here.
    */
   volatile Thread blockedThread;
   final WorkerPool pool;
   final int index;
   PoolNode spareNodes;
   int spareCount;
   // 1 = woken for work, 2 = idle, 3 = terminating
   volatile int state;
   long localTicks;
   volatile long publishedTicks;

   public PoolWorker(WorkerPool pool, int index) {
      this.pool = pool;
      this.state = 2;
      this.index = index;
   }

   /**
    * Counts each task run, failed or not, and publishes the count through a volatile field for
    * other threads.
    */
   private void updateTicks() {
      if (this.pool.ticksEnabled) {
         ++this.localTicks;
         this.publishedTicks = this.localTicks;
      }

   }

   /**
    * Always counts the latch down; exitCount only grows when a thread had been running.
    */
   public final void exit() {
      if (this.thread != null) {
         this.pool.exitCount.incrementAndGet();
      }

      this.thread = null;
      this.blockedThread = null;
      this.state = 3;
      this.pool.terminationLatch.countDown();
   }

   public final void spawn() {
      this.pool.threadFactory.newThread(this).start();
   }

   // keeps up to five nodes for reuse when this worker parks again
   public final void recycle(PoolNode node) {
      if (this.spareCount < 5) {
         // Overwrites value, so the caller must read the task out of a queue node before recycling
         // it; setting the index readies the node to be pushed for this worker.
         node.value = this.spareNodes;
         node.index = this.index;
         this.spareNodes = node;
         ++this.spareCount;
      }

   }

   @Override
   public final void run() {
      this.blockedThread = this.thread = Thread.currentThread();
      WorkerPool pool = this.pool;
      if (!pool.terminating.get()) {
         outer:
         while(true) {
            PoolNode node = (PoolNode)pool.submissionQueue.poll();
            if (node != null) {
               pool.onTaskFinished();
               Runnable task = (Runnable)node.value;
               this.recycle(node);

               try {
                  pool.beforeTask.run();

                  try {
                     try {
                        task.run();
                     } finally {
                        pool.afterTask.run();
                     }
                  } finally {
                     this.updateTicks();
                  }
               } catch (RuntimeException | Error e) {
                  // a failing task ends this thread; a replacement starts unless the pool is terminating
                  if (pool.terminating.get()) {
                     this.exit();
                  } else {
                     this.spawn();
                  }

                  throw e;
               }

               // Clears any interrupt left by the task so it does not carry into the next one.
               Thread.interrupted();
               if (!pool.stopped) {
                  continue;
               }
            } else {
               this.state = 2;
               int result = pool.awaitTask(this);
               if (result == 1) {
                  this.state = 1;
                  continue;
               }

               if (result != 3) {
                  boolean interrupted = false;

                  // park returns at once while the interrupt flag is set, so the flag is cleared
                  // below and restored only when work arrives.
                  while(true) {
                     LockSupport.park(pool);
                     int current = this.state;
                     if (current == 0) {
                        throw null;
                     }

                     if (current == 1) {
                        if (interrupted) {
                           Thread thread = this.thread;
                           thread.getClass();
                           thread.interrupt();
                        }

                        continue outer;
                     }

                     if (current != 2) {
                        if (current != 3) {
                           continue;
                        }

                        this.exit();
                        return;
                     }

                     // State 2 here means a spurious wakeup or an interrupt, so the worker parks
                     // again.
                     interrupted |= Thread.interrupted();
                  }
               }

               this.state = 3;
            }

            this.exit();
            return;
         }
      }

      this.exit();
   }
}
