package unnamed;

/** The event logger as the download steps call it: counts, and events that name a group. */
public interface EventLogger2 extends EventLogger {
    /** Logs an event about one version of a group. */
    void logEvent(int eventCode, String groupName, String ownerPackage, int variantId, long buildId);

    /** Logs an event about one version of a group, in the order the download steps pass it. */
    void recordGroupEvent(int eventCode, String groupName, int versionNumber, long buildId, int variantId);

    /** Logs the record, then tells the callback. */
    void o(Object record, FutureCallback callback);

    default void k(int eventCode) {
        logEvent(eventCode);
    }

    default void record(int eventCode) {
        logEvent(eventCode);
    }

    default void recordEvent(int eventCode) {
        logEvent(eventCode);
    }
}
