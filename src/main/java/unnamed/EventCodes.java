package unnamed;

/** Event codes of the expiration handler. */
public final class EventCodes {
    public static final int UNSUBSCRIBE_FAILED = 26;

    private EventCodes() {
    }
}
