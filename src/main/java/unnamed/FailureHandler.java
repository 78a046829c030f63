package unnamed;

/**
 * Gives the exception that work attached to a connection fails with: a ServiceException as it
 * is, any other failure wrapped in one that names the call (kind 0 a download, 1 an engine
 * preparation).
 */
public class FailureHandler implements Transform {
    private final int kind;

    public FailureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object failure) {
        if (failure instanceof ServiceException) {
            return failure;
        }
        String call = kind == 0 ? "Failed to download feature." : "Failed to prepare inference engine.";
        return new ServiceException(3, 0, call, (Throwable) failure);
    }
}
