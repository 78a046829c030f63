package unnamed;

/** Hands a stream's headers and messages to its listener (DispatchRunnable2 kinds 18 and 19). */
public final class StreamDispatcher {
    public final Listener listener;

    public StreamDispatcher(Listener listener) {
        this.listener = listener;
    }

    /** Receives the headers, then each message. */
    public interface Listener {
        void acceptHeaders(HeaderBlock headers);

        void acceptMessage(Object message);
    }
}
