/*
 * Packs many small deferred actions into one Runnable. The kind code picks a branch, and field and
 * extra are cast to the types that branch expects, so a kind paired with objects of other types
 * throws ClassCastException when run. The branches run a task under a StrictMode policy, a permit
 * or a thread registry; hand a task to an executor; report a deadlocked task; prune sticky
 * preferences; move entries between collections under a lock; and forward log entries and stream
 * events to listeners. The four constructors differ only in argument order, and an unused array
 * type tells them apart.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.os.StrictMode;

import com.google.android.libraries.assistant.soda.Soda;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

/** Runnable whose action is selected by {@code kind} and applied to its two bound objects. */
public final class DispatchRunnable2 implements Runnable {

  public final Object field;
  public final Object extra;
  private final int kind;

  public DispatchRunnable2(Object field, Object extra, int kind) {
    this.kind = kind;
    this.field = field;
    this.extra = extra;
  }

  /**
   * The unused array parameter only selects this overload. Here the first argument goes to extra
   * and the second to field, which is the reverse of the three-argument constructor.
   */
  public DispatchRunnable2(Object extra, Object field, int kind, byte[] unused) {
    this.kind = kind;
    this.extra = extra;
    this.field = field;
  }

  public DispatchRunnable2(Object extra, Object field, int kind, char[] unused) {
    this.kind = kind;
    this.field = field;
    this.extra = extra;
  }

  public DispatchRunnable2(Object field, Object extra, int kind, short[] unused) {
    this.kind = kind;
    this.extra = extra;
    this.field = field;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        // The policy is set on the running thread before the task starts. This is how
        // StrictThreadFactory gives each thread it creates its policy.
        StrictMode.setThreadPolicy((StrictMode.ThreadPolicy) field);
        ((Runnable) extra).run();
        return;
      }
      case 1: {
        ((FeatureLog) ((FeatureLog)
                Soda.logger.newEntry()).withSite(564))
            .log(
                "TTL (%d seconds) reached - destroy SodaSharedResources",
                ((FloatList) extra).ttlSeconds);
        ((Soda) field).stop(StopType.STOP_TYPE_TIMEOUT);
        return;
      }
      case 2: {
        ((TaskExecutor) field).execute((Runnable) extra);
        return;
      }
      case 3: {
        ((TaskExecutor) field).execute((Runnable) extra);
        return;
      }
      case 4: {
        // Try-with-resources closes the permit even when the task throws.
        try (Permit permit = ((PermitSource) field).acquire()) {
          ((Runnable) extra).run();
        }
        break;
      }
      case 5: {
        TimedTask timedTask = (TimedTask) field;
        MonitorOptions monitorOptions = timedTask.options;
        String taskString;
        // The task's toString is used only when the options allow it; otherwise only its class
        // name appears in the report.
        if (monitorOptions.includeTaskName) {
          taskString = timedTask.task.toString();
        } else {
          taskString = timedTask.task.getClass().toString();
        }
        Thread thread = (Thread) extra;
        RuntimeException orCreate = ThreadStacks.captureStack(thread);
        // An empty captured stack is replaced by null before it is passed to DeadlockException.
        if (orCreate.getStackTrace().length <= 0) {
          orCreate = null;
        }
        DeadlockException deadlockException = new DeadlockException(thread, orCreate);
        String message = deadlockException.getMessage();
        ExecutorConfig config = monitorOptions.config;
        long timeoutAmount = config.timeoutAmount();
        String format =
            String.format(
                "On %s task took longer than %s %s so assumed deadlocked: %s",
                message,
                timeoutAmount,
                config.timeoutUnit(),
                taskString);
        StackTraceElement[] stackTrace = deadlockException.getStackTrace();
        Throwable cause = deadlockException.getCause();
        DeadlockReport deadlockReport;
        deadlockReport = new DeadlockReport(format, stackTrace, cause);
        // The stalled thread, held in extra, is removed from the list obtained from taskSet before
        // the holder handles the deadlock report.
        ArrayList activeTasks = monitorOptions.taskSet.get();
        activeTasks.remove(extra);
        ExecutorHolder2.handleDeadlock(monitorOptions.holder, activeTasks, deadlockReport);
        return;
      }
      case 6: {
        DedupingListener dedupingListener = (DedupingListener) field;
        try {
          ((Runnable) extra).run();
        } finally {
          // The finally block removes the current thread even if the task throws. The set itself
          // serves as the lock.
          HashSet threads = dedupingListener.threads;
          synchronized (threads) {
            threads.remove(Thread.currentThread());
          }
        }
        return;
      }
      case 7: {
        // Both changes happen under the shared lock, so other code that takes the same lock sees
        // the move from active to idle as one step.
        synchronized (((Releasing) extra).lock) {
          ((Releasing) extra).active.remove(field);
          ((Releasing) extra).idle.add(field);
        }
        return;
      }
      case 8: {
        synchronized (((Releasing) extra).lock) {
          ((Releasing) extra).idle.remove(field);
        }
        return;
      }
      case 9: {
        Process.myTid();
        ((Runnable) extra).run();
        return;
      }
      case 10: {
        // The id is read once before running, so the same id is unregistered in finally even if
        // the task throws.
        long id = Thread.currentThread().getId();
        LimitedThreadFactory trackerHolder = (LimitedThreadFactory) field;
        ((ThreadRegistry) trackerHolder.tracker).register(id);
        try {
          ((Runnable) extra).run();
        } finally {
          ((ThreadRegistry) trackerHolder.tracker).unregister(id);
        }
        return;
      }
      case 11: {
        SharedPreferences phenotypeStickyPrefs =
            MddUtil.getPhenotypeStickyPrefs((Context) field);
        // The editor is created only at the first String preference equal to extra, so nothing is
        // committed when no entry matches. commit writes synchronously.
        SharedPreferences.Editor editor = null;
        for (Map.Entry<String, ?> entry : phenotypeStickyPrefs.getAll().entrySet()) {
          if ((entry.getValue() instanceof String) && entry.getValue().equals(extra)) {
            if (editor == null) {
              editor = phenotypeStickyPrefs.edit();
            }
            editor.remove(entry.getKey());
          }
        }
        if (editor != null) {
          editor.commit();
        }
        break;
      }
      case 12: {
        ((Registry) extra).entries.remove(field);
        return;
      }
      case 13: {
        ((EventSink) extra).dispatch((LogEntry) field);
        return;
      }
      case 14: {
        ((EventSink) extra).dispatch((LogEntry) field);
        return;
      }
      case 15: {
        StringBuilder builder = ((StringBuilder) extra);
        // Builds a log entry from the builder's current text and writes it with the flag set to
        // true.
        LogEntry entry = LogEntry.factory.create(builder.toString());
        ((LogWriter) field).write(entry, true);
        return;
      }
      case 16: {
        LogEntry entry = (LogEntry) field;
        Throwable throwable = entry.throwable;
        String message = entry.message;
        ((LogWriter) extra).reporter.report(message, throwable);
        return;
      }
      case 17: {
        ((LogWriter) field).reporter.accept(extra);
        return;
      }
      case 18: {
        ((StreamDispatcher) extra).listener.acceptHeaders((HeaderBlock) field);
        return;
      }
      case 19: {
        ((StreamDispatcher) field).listener.acceptMessage(extra);
        return;
      }
      // Every kind value not listed above, including negative values and values of 20 or more,
      // lands here and casts extra to CloseDispatcher.
      default: {
        ((CloseDispatcher) extra).listener.onClosed((LogEntry) field);
        return;
      }
    }
  }
}
