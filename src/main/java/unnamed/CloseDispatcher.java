package unnamed;

/** Hands the closing entry of a stream to its listener (DispatchRunnable2's last kind). */
public final class CloseDispatcher {
    public final Listener listener;

    public CloseDispatcher(Listener listener) {
        this.listener = listener;
    }

    /** Receives the entry the stream closed with. */
    public interface Listener {
        void onClosed(LogEntry entry);
    }
}
