package unnamed;

/** A handle of a scheduled task. */
public interface TaskHandle {
}
