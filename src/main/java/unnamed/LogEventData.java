package unnamed;

/** One count event for the statsd event logger. */
public final class LogEventData {
    public final int countType;

    public LogEventData(int countType) {
        this.countType = countType;
    }
}
