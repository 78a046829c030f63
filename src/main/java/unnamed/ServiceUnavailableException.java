package unnamed;

/** The service cannot be handed out: the hook that runs before creating it refused. */
public final class ServiceUnavailableException extends RuntimeException {
    public ServiceUnavailableException(String message) {
        super(message);
    }
}
