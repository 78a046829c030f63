package unnamed;

/**
 * The Android file backend of the main graph's storage (IndexedProvider kind 16): ExecutorHolder3
 * resolves android: URIs below the files of its handler's context.
 */
public final class NotificationDispatcher {
    final NotificationHandler handler;

    public NotificationDispatcher(NotificationHandler handler) {
        this.handler = handler;
    }
}
