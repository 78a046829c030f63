package unnamed;

/** A failure of the classifier client, with its code and reason. */
public final class ClientException extends RuntimeException {
    public final ErrorCode code;
    public final ErrorReason reason;

    /** The last three arguments are optional parts callers leave out; defaults marks which. */
    public ClientException(ErrorCode code, ErrorReason reason, String message, Throwable cause,
            Object unusedDetails, Object unusedMetadata, int defaults) {
        super(message, cause);
        this.code = code;
        this.reason = reason;
    }
}
