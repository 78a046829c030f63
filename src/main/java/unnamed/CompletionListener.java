package unnamed;

/** Told when a task completes, with the task's result. */
public interface CompletionListener {
    void onComplete(Object result);
}
