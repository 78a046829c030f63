package unnamed;

/** Hands a finished task to its listener, which is called while lock is held. */
public final class TaskCompletion {
    public final Object lock = new Object();
    public final CompletionListener listener;

    public TaskCompletion(CompletionListener listener) {
        this.listener = listener;
    }
}
