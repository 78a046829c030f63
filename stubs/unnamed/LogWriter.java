// Stand-in for the bundled logging library.
package unnamed;

/** Writes entries; what it cannot write goes to its reporter. */
public abstract class LogWriter {
    public final Reporter reporter;

    protected LogWriter(Reporter reporter) {
        this.reporter = reporter;
    }

    public abstract void write(LogEntry entry, boolean flag);

    /** Takes failed entries as message and cause, or a value as a whole. */
    public interface Reporter {
        void report(String message, Throwable throwable);

        void accept(Object value);
    }
}
