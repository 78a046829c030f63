package unnamed;

/** A store migration that reports through eventLogger; kind 1 is the groups store, 0 the shared files store. */
public final class EventLoggerBinding {
    public final EventLogger eventLogger;
    public final int kind;

    public EventLoggerBinding(EventLogger eventLogger, int kind) {
        this.eventLogger = eventLogger;
        this.kind = kind;
    }
}
