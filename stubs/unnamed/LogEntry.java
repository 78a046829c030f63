// Stand-in for the bundled logging library.
package unnamed;

/** One entry handed to an EventSink or LogWriter: a message and its cause, if any. */
public final class LogEntry {
    public static final Factory factory = message -> new LogEntry(message, null);
    public final String message;
    public final Throwable throwable;

    public LogEntry(String message, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }

    /** Makes an entry of a message alone. */
    public interface Factory {
        LogEntry create(String message);
    }
}
