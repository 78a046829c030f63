package unnamed;

/** The registry of logging clients; its logger tags the client lookups. */
public final class ClientRegistry {
    public static final AppLogger logger = LogTag.forName("ClientRegistry");

    private ClientRegistry() {
    }
}
