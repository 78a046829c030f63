// Stand-in for the bundled logging library.
package unnamed;

/** Takes the entries a dispatcher hands on. */
public interface EventSink {
    void dispatch(LogEntry entry);
}
