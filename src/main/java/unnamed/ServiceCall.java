package unnamed;

/** A call made to a service for a file group; the future holds whether it succeeded. */
public interface ServiceCall {
    ListenableFuture call();
}
