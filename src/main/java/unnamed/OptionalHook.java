package unnamed;

/** Runs before a service binder is created; it may refuse with ServiceUnavailableException. */
public interface OptionalHook {
    void run();
}
