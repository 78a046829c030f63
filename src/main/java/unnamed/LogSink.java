package unnamed;

/** The event logger as ServiceFactory2 kind 7 binds it for the store. */
public final class LogSink {
    public final EventLogger eventLogger;

    public LogSink(EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }
}
