package unnamed;

/** Holds the notifier its status events go to (DeferredTask kind 11). */
public final class StatusHolder {
    public final Notifier statusNotifier;

    public StatusHolder(Notifier statusNotifier) {
        this.statusNotifier = statusNotifier;
    }

    /** Takes the published events. */
    public interface Notifier {
        void publish(ListenerEvent event);
    }
}
