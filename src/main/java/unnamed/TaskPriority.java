package unnamed;

import java.util.Objects;

import java.util.Comparator;
import java.util.concurrent.atomic.AtomicLong;

/** Object representing a task's priority in the scheduler. */
public final class TaskPriority implements Comparable<TaskPriority> {
  // Source of the sequence numbers that order tasks of equal priority.
  private static final AtomicLong sequence = new AtomicLong(1);

  /**
   * Orders by priority, then sequence number, then suspendIsStateful with false first. Because
   * every instance gets its own sequence number, the last key only breaks ties between equal
   * sequence numbers.
   */
  private static final Comparator<TaskPriority> ORDERING =
      Comparator.comparingInt((TaskPriority p) -> p.priority)
          .thenComparingLong(p -> p.sequenceNumber)
          .thenComparing(p -> p.suspendIsStateful, BooleanOrder.FALSE_FIRST);

  /** The priority; either -1 or positive. */
  public final int priority;

  public final boolean suspendIsStateful;

  /** Whether the task is opportunistic; such tasks always have priority -1. */
  public final boolean opportunistic;

  /** Orders tasks of equal priority by creation; negative for negative priorities. */
  public final long sequenceNumber;

  /**
   * Defaults to priority 2 with suspendIsStateful true.
   */
  TaskPriority() {
    this(2, true);
  }

  @Override
  public int compareTo(TaskPriority that) {
    return ORDERING.compare(this, that);
  }

  @Override
  public boolean equals(Object rawOther) {
    if (this == rawOther) {
      return true;
    }
    if (!(rawOther instanceof TaskPriority)) {
      return false;
    }
    TaskPriority other = (TaskPriority) rawOther;
    // Equality follows compareTo. Distinct instances draw different sequence numbers, so they
    // never compare equal.
    return compareTo(other) == 0;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields the ordering compares, which keeps it consistent with equals.
    return Objects.hash(priority, sequenceNumber, suspendIsStateful);
  }

  public TaskPriority(int priority, boolean suspendIsStateful) {
    this(priority, suspendIsStateful, false);
  }

  public TaskPriority(int priority, boolean suspendIsStateful, boolean opportunistic) {
    CommonUtil.checkArgument(
        priority == -1 || priority > 0, "priority is %s but must be -1 or positive", priority);
    // Opportunistic tasks must have priority -1 and suspendIsStateful false. The caller passes
    // (-1, false, true) for them.
    if (opportunistic) {
      CommonUtil.checkArgument(
          priority == -1, "priority is %s but must be %s for opportunistic", priority, -1);
      CommonUtil.checkArgument(!suspendIsStateful, "suspendIsStateful is true but must be false for opportunistic");
    }
    this.priority = priority;
    this.suspendIsStateful = suspendIsStateful;
    this.opportunistic = opportunistic;
    long seqno = sequence.getAndIncrement();
    // Negating reverses creation order within priority -1. For example, seqno 5 and 6 become -5
    // and -6, so the newer task sorts first.
    this.sequenceNumber = (priority < 0) ? -seqno : seqno;
  }
}
