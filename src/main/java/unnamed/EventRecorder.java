package unnamed;

/** Records an event code. */
public interface EventRecorder {
    void logEvent(int code);
}
