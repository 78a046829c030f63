package unnamed;

/** Names a thread of a deadlock report and carries its stack, when one was captured. */
public final class DeadlockException extends RuntimeException {
    public DeadlockException(Thread thread, RuntimeException stack) {
        super(thread.getName());
        setStackTrace(stack != null ? stack.getStackTrace() : new StackTraceElement[0]);
    }
}
