package unnamed;

public final class ThreadStacks {
    private ThreadStacks() {
    }

    /** An exception that carries the thread's current stack; empty when the thread has ended. */
    public static RuntimeException captureStack(Thread thread) {
        RuntimeException stack = new RuntimeException();
        stack.setStackTrace(thread.getStackTrace());
        return stack;
    }
}
