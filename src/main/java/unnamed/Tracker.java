package unnamed;

/** Reports on a client connection (ConnectionManager.tracker). */
public interface Tracker {
    void log(String message);
}
