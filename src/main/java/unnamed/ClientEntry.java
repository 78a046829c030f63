package unnamed;

/** The API manager's entry for one client; it is told when the client's connection fails. */
public interface ClientEntry {
    void handleFailure(PendingStatus status);
}
