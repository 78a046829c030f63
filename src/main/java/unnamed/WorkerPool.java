/*
 * Fixed-size executor whose lock-free control state is one atomic reference: either a stack of
 * parked workers or a sentinel node whose index is a count. execute queues the task, then pops and
 * wakes a parked worker. If none is parked, execute raises the running count so that a worker
 * about to park keeps going instead. Workers call awaitTask when the queue is empty. Shutdown
 * swaps in a shutdown node that lets remaining workers drain the queue and then exit, while a
 * latch counted down on each exit tracks termination.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

public final class WorkerPool extends AbstractExecutorService implements AutoCloseable {
   private static final Object SHUTDOWN_SENTINEL = new Object();
   private static final Object RUNNING_SENTINEL = new Object();
   public final ConcurrentLinkedQueue submissionQueue;
   /**
    * Tasks queued but not yet taken: raised in execute, lowered when a worker dequeues, a drain
    * removes or a rejection undoes it.
    */
   public final AtomicInteger activeCount;
   private final boolean countingEnabled;
   // top of a stack of parked worker nodes, ending in a running or shutdown node that holds a count
   private final AtomicReference controlState;
   public final AtomicInteger spawnCount;
   public final AtomicInteger exitCount;
   public final PoolNode[] runningNodes;
   private final PoolNode[] shutdownNodes;
   private final PoolWorker[] workers;
   public final ThreadFactory threadFactory;
   public final boolean ticksEnabled;
   public final CountDownLatch terminationLatch;
   public final AtomicBoolean terminating;
   public final Runnable beforeTask;
   public final Runnable afterTask;
   public boolean stopped;
   private boolean shutdownStarted;
   private final int maxActive;

   public WorkerPool(int numThreads, ThreadFactory threadFactory, Runnable beforeTask, Runnable afterTask) {
      super();
      this.submissionQueue = new ConcurrentLinkedQueue();
      this.activeCount = new AtomicInteger();
      this.spawnCount = new AtomicInteger();
      this.exitCount = new AtomicInteger();
      this.terminating = new AtomicBoolean();
      if (numThreads <= 0) {
         throw new IllegalArgumentException(LogHelper.concat(numThreads, "numThreads must be positive: "));
      } else {
         this.maxActive = Integer.MAX_VALUE;
         this.threadFactory = threadFactory;
         this.ticksEnabled = true;
         this.beforeTask = beforeTask;
         this.afterTask = afterTask;
         this.countingEnabled = true;
         this.terminationLatch = new CountDownLatch(numThreads);
         // Sentinel nodes exist for each count from 0 to numThreads, so changing a count is a
         // compare-and-set to another shared node rather than an allocation.
         int nodeCount = numThreads + 1;
         PoolNode[] running = new PoolNode[nodeCount];
         PoolNode[] shutdown = new PoolNode[nodeCount];

         for(int i = 0; i < nodeCount; ++i) {
            running[i] = new PoolNode(RUNNING_SENTINEL, i);
            shutdown[i] = new PoolNode(SHUTDOWN_SENTINEL, i);
         }

         this.runningNodes = running;
         this.shutdownNodes = shutdown;
         PoolWorker[] workerArray = new PoolWorker[numThreads];
         PoolNode head = this.runningNodes[0];

         // Every worker starts on the stack with no thread; the first execute that pops a worker
         // starts its thread.
         for(int i = 0; i < numThreads; ++i) {
            head = new PoolNode(head, i);
            workerArray[i] = new PoolWorker(this, i);
         }

         this.workers = workerArray;
         this.controlState = new AtomicReference(head);
      }
   }

   private void beginShutdown(boolean now) {
      this.shutdownStarted = true;

      while(true) {
         AtomicReference state = this.controlState;
         PoolNode top = (PoolNode)state.get();
         Object value = top.value;
         if (value == SHUTDOWN_SENTINEL) {
            return;
         }

         // A plain shutdown keeps any pending wake count, so running workers recheck the queue
         // that many times; shutdownNow or a non-empty stack leaves a count of zero.
         PoolNode next = value == RUNNING_SENTINEL && !now ? this.shutdownNodes[top.index] : this.shutdownNodes[0];
         if (LogHelper.compareAndSet(state, top, next)) {
            // wake or retire every parked worker
            while(top.value != RUNNING_SENTINEL) {
               PoolWorker worker = this.workers[top.index];
               Thread thread = worker.thread;
               worker.state = 3;
               // A worker that never got a thread exits here directly, since nothing would wake
               // it.
               if (thread == null) {
                  worker.exit();
               } else {
                  LockSupport.unpark(thread);
               }

               top = (PoolNode)top.value;
            }

            return;
         }
      }
   }

   /**
    * Called when a task leaves the queue, not when it finishes running.
    */
   public final void onTaskFinished() {
      if (this.countingEnabled) {
         AtomicInteger counter = this.activeCount;
         counter.decrementAndGet();
      }

   }

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.terminationLatch.await(timeout, unit);
   }

   // 1: keep working, 2: parked on the stack, 3: exit
   public final int awaitTask(PoolWorker worker) {
      PoolNode node = null;

      while(true) {
         AtomicReference state = this.controlState;
         PoolNode top = (PoolNode)state.get();
         Object value = top.value;
         // After shutdown, the count grants that many more passes over the queue; at zero the
         // worker exits.
         if (value == SHUTDOWN_SENTINEL) {
            int count = top.index;
            if (count == 0) {
               return 3;
            }

            PoolNode[] nodes = this.shutdownNodes;
            --count;
            if (LogHelper.compareAndSet(state, top, nodes[count])) {
               if (node != null) {
                  worker.recycle(node);
               }

               return 1;
            }
            continue;
         }

         // A positive running count records a wakeup from execute that came while no worker was
         // parked; consuming it keeps the task from being stranded.
         if (value == RUNNING_SENTINEL) {
            int count = top.index;
            if (count > 0) {
               PoolNode[] nodes = this.runningNodes;
               --count;
               if (LogHelper.compareAndSet(state, top, nodes[count])) {
                  if (node != null) {
                     worker.recycle(node);
                  }

                  return 1;
               }
               continue;
            }
         }

         // The node is kept across compare-and-set retries; a fresh one points at runningNodes[0]
         // only until value is set below.
         if (node == null) {
            node = worker.spareNodes;
            if (node == null) {
               PoolNode[] nodes = worker.pool.runningNodes;
               node = new PoolNode(nodes[0], worker.index);
            } else {
               worker.spareNodes = (PoolNode)node.value;
               --worker.spareCount;
            }
         }

         // Pushes this worker onto the stack; the caller then parks until execute or shutdown
         // changes its state.
         node.value = top;
         if (LogHelper.compareAndSet(state, top, node)) {
            return 2;
         }
      }
   }

   @Override
   public final void close() {
      LogHelper.shutdown(this);
   }

   @Override
   public final void execute(Runnable command) {
      command.getClass();
      // A shutdown that begins after this check is handled by the loop below.
      if (this.shutdownStarted) {
         throw new RejectedExecutionException();
      } else {
         if (this.countingEnabled) {
            int limit = this.maxActive;
            if (limit != Integer.MAX_VALUE) {
               AtomicInteger counter;
               int current;
               do {
                  counter = this.activeCount;
                  current = counter.get();
                  if (current == limit) {
                     throw new RejectedExecutionException();
                  }
               } while(!counter.compareAndSet(current, current + 1));
            } else {
               AtomicInteger counter = this.activeCount;
               counter.incrementAndGet();
            }
         }

         // Index -1 marks a queue node that belongs to no worker until a worker recycles it.
         PoolNode task = new PoolNode(command, -1);
         ConcurrentLinkedQueue queue = this.submissionQueue;
         queue.add(task);

         while(true) {
            AtomicReference state = this.controlState;
            PoolNode top = (PoolNode)state.get();
            Object value = top.value;
            if (value != RUNNING_SENTINEL) {
               if (value != SHUTDOWN_SENTINEL) {
                  // pop a parked worker and hand it the work
                  int index = top.index;
                  if (LogHelper.compareAndSet(state, top, (PoolNode)value)) {
                     PoolWorker worker = this.workers[index];
                     Thread thread = worker.thread;
                     // State 1 is set before unparking so the woken worker sees it and leaves its
                     // park loop.
                     worker.state = 1;
                     // A worker that has not started a thread is started here instead of unparked.
                     if (thread == null) {
                        WorkerPool pool = worker.pool;
                        pool.spawnCount.incrementAndGet();
                        worker.spawn();
                        return;
                     }

                     LockSupport.unpark(thread);
                     return;
                  }
                  continue;
               }

               // After shutdown no worker may come, so the task is taken back and rejected; if the
               // remove fails, a worker already took it.
               if (queue.remove(task)) {
                  this.onTaskFinished();
                  throw new RejectedExecutionException();
               }

               return;
            } else {
               // No worker is parked: raise the pending wake count, capped at the number of
               // workers, so a worker about to park picks up this task.
               int count = top.index;
               int next = Math.min(count + 1, this.workers.length);
               if (next == count || LogHelper.compareAndSet(state, top, this.runningNodes[next])) {
                  return;
               }
            }
         }
      }
   }

   @Override
   public final boolean isShutdown() {
      return ((PoolNode)this.controlState.get()).value == SHUTDOWN_SENTINEL;
   }

   @Override
   public final boolean isTerminated() {
      // True once the latch has been counted down numThreads times by worker exits.
      return this.terminationLatch.getCount() == 0L;
   }

   @Override
   public final void shutdown() {
      this.beginShutdown(false);
   }

   @Override
   public final List shutdownNow() {
      this.beginShutdown(true);
      ArrayList pending = new ArrayList();
      AtomicBoolean terminating = this.terminating;
      // Only the first call drains the queue and interrupts workers; later calls return an empty
      // list.
      if (terminating.compareAndSet(false, true)) {
         PoolNode node;
         do {
            node = (PoolNode)this.submissionQueue.poll();
            if (node == null) {
               // Workers check stopped after each task and exit; the interrupts reach threads busy
               // in a task.
               this.stopped = true;
               PoolWorker[] workers = this.workers;
               int length = workers.length;

               for(int i = 0; i < length; ++i) {
                  Thread thread = workers[i].blockedThread;
                  if (thread != null) {
                     thread.interrupt();
                  }
               }

               return pending;
            }

            this.onTaskFinished();
            pending.add((Runnable)node.value);
         } while(node != null);
      }

      return pending;
   }
}
