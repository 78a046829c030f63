package unnamed;

/**
 * A failure of the AiCore client: kind says where it happened (2 connecting to the service, 3
 * calling it) and errorCode why (6 a binder failure). 0 stands for unspecified.
 */
public final class ServiceException extends Exception {
    public final int kind;
    public final int errorCode;

    public ServiceException(int kind, int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
        this.errorCode = errorCode;
    }

    public static ServiceException create(String message) {
        return new ServiceException(0, 0, message, null);
    }

    public static ServiceException createWithCode(int errorCode, String message) {
        return new ServiceException(0, errorCode, message, null);
    }
}
